/*
 * Stand-in for Twitter Kit's tweet-ui UserTimeline (com.twitter.sdk.android:tweet-ui), which is
 * not served here. The real one pages through a user's tweets from the Twitter API; this one only
 * keeps the screen name and fetches nothing, so its timeline is empty.
 */
package com.twitter.sdk.android.tweetui;

public class UserTimeline {

    final String screenName;

    UserTimeline(String screenName) {
        this.screenName = screenName;
    }

    public static class Builder {
        private String screenName;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName);
        }
    }
}
