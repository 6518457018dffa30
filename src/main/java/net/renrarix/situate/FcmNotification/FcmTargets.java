package net.renrarix.situate.FcmNotification;

import android.content.Context;

/**
 * FcmTargets, base of the targets of a notification; each type of target decides in validTarget
 * whether the device complies.
 */

public abstract class FcmTargets implements FcmTargetInterface {

    private Context context;
    private String type;

    /**
     * Constructor the FcmTargets Object.
     *
     * @param context context.
     * @param type    type of target, the key of the target in the notification data.
     */
    public FcmTargets(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public abstract boolean validTarget();

    /**
     * Get the context.
     *
     * @return context.
     */
    public Context getContext() {
        return context;
    }
}
