package net.renrarix.situate.FcmNotification;

import android.content.Context;

/**
 * FcmShowNodeContent, FCM manager specialization.
 */

public class FcmShowNodeContent extends FcmManager implements FcmNotificationInterface {

    public static final String NODE = "node";
    public static final String CONTENT = "content";

    private static final String SOURCE_FCM = "SOURCE_FCM";

    public static final String VARIANTID = "variantId";
    private Long variantId;
    public static final String CONTENTID = "contentId";
    private Long contentId;
    public static final String NODEID = "nodeId";
    private Long nodeId;

    public static final String TYPE = "type";
    private String type;
    private FcmNotificationTargetsList targetsList;

    /**
     * FcmShowNodeContent constructor.
     *
     * @param context    context.
     * @param fcmManager fcm message.
     */
    public FcmShowNodeContent(Context context, FcmManager fcmManager) {
        super(context, fcmManager.getTo(), fcmManager.getTitle(), fcmManager.getMessage(), fcmManager.getAction(), fcmManager.getData());
        this.variantId = getVariantIdFromData();
        this.contentId = getContentIdFromData();
        this.nodeId = getNodeIdFromData();
        this.type = getContentTypeIdFromData();
        this.targetsList = new FcmNotificationTargetsList(context, fcmManager.getData());
    }

    /**
     * Get Variant id.
     *
     * @return variant id.
     */
    private Long getVariantIdFromData() {
        if (getData().get(VARIANTID) != null) {
            return Long.parseLong(getData().get(VARIANTID));
        } else {
            return 0L;
        }
    }

    /**
     * Get Content id.
     *
     * @return content id.
     */
    private Long getContentIdFromData() {
        if (getData().get(CONTENTID) != null) {
            return Long.parseLong(getData().get(CONTENTID));
        } else {
            return 0L;
        }
    }

    /**
     * Get Node id.
     *
     * @return node id.
     */
    private Long getNodeIdFromData() {
        if (getData().get(NODEID) != null) {
            return Long.parseLong(getData().get(NODEID));
        } else {
            return 0L;
        }
    }

    /**
     * Get content type.
     *
     * @return content type.
     */
    private String getContentTypeIdFromData() {
        if (getData().get(TYPE) != null) {
            return getData().get(TYPE);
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
        FcmNotification notification = new FcmNotification(getContext(), getTitle(), getMessage(), SOURCE_FCM, this.type, this.nodeId, this.contentId, this.variantId);
        notification.notificationShowNodeOrContent();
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

    /**
     * Get variant id.
     *
     * @return variant id.
     */
    public Long getVariantId() {
        return variantId;
    }

    /**
     * Set class variable variant id.
     *
     * @param variantId variant id.
     */
    public void setVariantId(Long variantId) {
        this.variantId = variantId;
    }

    /**
     * Get content id.
     *
     * @return content id.
     */
    public Long getContentId() {
        return contentId;
    }

    /**
     * Set class variable content id.
     *
     * @param contentId content id.
     */
    public void setContentId(Long contentId) {
        this.contentId = contentId;
    }
}
