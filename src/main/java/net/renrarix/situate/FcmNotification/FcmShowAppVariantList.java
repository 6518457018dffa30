package net.renrarix.situate.FcmNotification;

import android.content.Context;

/**
 * FcmShowAppVariantList, FCM manager specialization.
 */

public class FcmShowAppVariantList extends FcmManager implements FcmNotificationInterface {

    public static final String APPVARIANTLIST = "APPVARIANTLIST";

    private static final String SOURCE_FCM = "SOURCE_FCM";


    private static final String APPID = "appId";
    private Integer appId;
    private FcmNotificationTargetsList targetsList;

    /**
     * FcmShowAppVariantList constructor.
     *
     * @param context    context.
     * @param fcmManager fcm message.
     */
    public FcmShowAppVariantList(Context context, FcmManager fcmManager) {
        super(context, fcmManager.getTo(), fcmManager.getTitle(), fcmManager.getMessage(), fcmManager.getAction(), fcmManager.getData());
        this.appId = getAppIdFromData();
        this.targetsList = new FcmNotificationTargetsList(context, fcmManager.getData());
    }

    /**
     * Get app id from data object.
     *
     * @return app id.
     */
    private Integer getAppIdFromData() {
        if (getData().get(APPID) != null) {
            return Integer.parseInt(getData().get(APPID));
        } else {
            return null;
        }
    }

    @Override
    public void processFcmMessageToShow() {
        if (this.targetsList.validAllTargets()) {
            executeAction();
        }
    }

    @Override
    public void executeAction() {
        new FcmNotification(getContext(), getTitle(), getMessage(), SOURCE_FCM, APPVARIANTLIST, this.appId).notificationAppVariantList();
    }

    /**
     * Get app id.
     *
     * @return app id.
     */
    public Integer getAppId() {
        return appId;
    }

    /**
     * Set class variable appId.
     *
     * @param appId appId.
     */
    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    /**
     * Get targetlist.
     *
     * @return targetlist.
     */
    public FcmNotificationTargetsList getTargetsList() {
        return targetsList;
    }

    /**
     * Set class variable targetsList.
     *
     * @param targetsList targetsList.
     */
    public void setTargetsList(FcmNotificationTargetsList targetsList) {
        this.targetsList = targetsList;
    }
}
