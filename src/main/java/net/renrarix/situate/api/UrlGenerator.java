/*
 * Builds the URLs for app updates, admin page updates and variant downloads. The scheme and host
 * come from a pair of string resources chosen by the environment resource, and the path and query
 * depend on whether the standalone app id or the container id resource is set. Resource values are
 * read once in the constructor, while the "since" timestamps and app code come from Settings on
 * each call.
 */
package net.renrarix.situate.api;

import android.content.Context;
import android.net.Uri;

import net.renrarix.situate.R;
import net.renrarix.situate.RoomDb.entity.Variant;
import net.renrarix.situate.utils.Settings;

public class UrlGenerator {
  /**
   * Compared against the environment resource in baseUriBuilder; any other value leaves scheme and
   * host unset, so the URLs come out as a bare path and query.
   */
  public static String  PRODUCTION = "production";
  public static String  REVIEW     = "review";
  public static String  STAGING    = "staging";
  Context mContext;
  Settings mSettings;

  String environment;
  String mOnlyAppId;
  String mOnlyAppSecretId;
  String mOnlyContainerId;

  public UrlGenerator(Context paramContext) {
    mContext       = paramContext;
    mSettings      = new Settings(mContext);
    environment    = mContext.getString(R.string.environment);
    mOnlyAppId     = mContext.getString(R.string.only_app_id);
    mOnlyAppSecretId     = mContext.getString(R.string.only_app_secret);

    mOnlyContainerId     = mContext.getString(R.string.only_container_id);
  }


  /**
   * The standalone app id takes precedence over the container id; when both are empty, the URL has
   * no query at all. With only container id "12", app code "abc" and since "t", the result is
   * …/api/v5/apps/updates?since=t&container_id=12&app_code=abc.
   */
  public String appUpdateUrlString() {
    Uri.Builder uriBuilder = baseUriBuilder()
      .appendPath("api")
      .appendPath("v5")
      .appendPath("apps")
      .appendPath("updates");

    String appCode = mSettings.appCode();

    if (!mOnlyAppId.isEmpty()) {
      uriBuilder.appendQueryParameter("since", mSettings.lastAppUpdate());
      uriBuilder.appendQueryParameter("standalone_app_id",mOnlyAppId);
      return uriBuilder.toString();
    } else if (!mOnlyContainerId.isEmpty()) {
      uriBuilder.appendQueryParameter("since", mSettings.lastAppUpdate());
      uriBuilder.appendQueryParameter("container_id",mOnlyContainerId);
      if (!appCode.equals("")) {
        uriBuilder.appendQueryParameter("app_code",appCode);
      }
      return uriBuilder.toString();
    }

    return uriBuilder.toString();
  }

  /**
   * Unlike the other URLs, there is no "api" path prefix here, and "since" is always sent, while
   * container_id is sent only when configured.
   */
  public String adminPageUpdateUrlString() {
    Uri.Builder uriBuilder = baseUriBuilder()
      .appendPath("pages")
      .appendPath("updates")
      .appendQueryParameter("since",mSettings.lastAdminPageUpdate());

    if (!mOnlyContainerId.isEmpty()) {
      uriBuilder.appendQueryParameter("container_id",mOnlyContainerId);
    }

    return uriBuilder.toString();
  }

  /**
   * An installed variant with remote id 7 gives /api/v6/variants/7, and one not yet installed
   * gives /api/v6/variants/7/fresh; either one gets since=last_update when that value is not null.
   */
  public String variantDownloadUrlString(Variant variant) {
    Uri.Builder builder;
    if (variant.installed) {
      builder = baseUriBuilder()
          .appendPath("api")
          .appendPath("v6")
          .appendPath("variants")
          .appendPath(variant.remote_id.toString());
      if (variant.last_update != null) {
        builder.appendQueryParameter("since", variant.last_update);
      }
    } else {
      builder = baseUriBuilder()
          .appendPath("api")
          .appendPath("v6")
          .appendPath("variants")
          .appendPath(variant.remote_id.toString())
          .appendPath("fresh");
      if (variant.last_update != null) {
        builder.appendQueryParameter("since", variant.last_update);
      }
    }

    return builder.toString();
  }

  /**
   * Returns a new builder on each call, so callers can append to it without affecting other URLs.
   */
  private Uri.Builder baseUriBuilder() {
    Uri.Builder builder = new Uri.Builder();

    if (environment.equals(PRODUCTION)) {
      builder
        .scheme(mContext.getString(R.string.PRODUCTION_api_scheme))
        .authority(mContext.getString(R.string.PRODUCTION_api_domain));
    } else if (environment.equals(REVIEW)) {
      builder
        .scheme(mContext.getString(R.string.REVIEW_api_scheme))
        .authority(mContext.getString(R.string.REVIEW_api_domain));
    } else if (environment.equals(STAGING)) {
      builder
        .scheme(mContext.getString(R.string.STAGING_api_scheme))
        .authority(mContext.getString(R.string.STAGING_api_domain));
    }

    return builder;
  }
}
