/*
 * Marks an interface with no methods as a Room DAO.
 */
package net.renrarix.situate.RoomDb.dao;

@androidx.room.Dao
public interface AppSectionHighlightDao {

}
