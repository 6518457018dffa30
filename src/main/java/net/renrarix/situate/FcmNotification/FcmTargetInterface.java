package net.renrarix.situate.FcmNotification;

/**
 * FcmTargetInterface, Interface for the different types of target.
 */

public interface FcmTargetInterface {

    /**
     * Validate the target.
     *
     * @return isTarget true the complies, false does not comply.
     */
    boolean validTarget();

}
