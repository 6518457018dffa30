/*
 * Abstract base for records synced from the server, holding the local row Id and the server
 * remote_id. Subclasses define how a JSON update is applied and how the record is removed.
 */
package net.renrarix.situate.RoomDb.entity;

import android.content.Context;

public abstract class SituateModel {

    /**
     * Null until stored. isNewRecord and the subclasses' save methods rely on that.
     */
    public Integer Id;

    public Long remote_id;

    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public Long getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(Long remote_id) {
        this.remote_id = remote_id;
    }

    public boolean isNewRecord() {
        return getId() == null;
    }

    public abstract boolean processUpdateResponse(String json, Boolean downloadImages, Context context);

    public abstract void destroy(Context context);

}
