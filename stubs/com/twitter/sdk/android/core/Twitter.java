/*
 * Stand-in for Twitter Kit's Twitter entry point (com.twitter.sdk.android:twitter-core), which is
 * not served here. initialize() keeps the configuration the app starts the kit with, nothing more.
 */
package com.twitter.sdk.android.core;

public class Twitter {

    private static TwitterConfig config;

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
