/*
 * Callback through which a share-details upload reports success or failure.
 */
package net.renrarix.situate.api.ShareDetails;

public interface OnShareDetailTaskCompleted {
    void onShareDetailTaskCompleted(Boolean result);
}
