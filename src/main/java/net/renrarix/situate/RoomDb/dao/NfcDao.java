/*
 * Declares the operations on stored Nfc records: finding by variant, by remote id or by
 * identifier, plus inserting, updating and deleting one record or a list.
 */
package net.renrarix.situate.RoomDb.dao;

import java.util.List;

import net.renrarix.situate.RoomDb.entity.Nfc;

public interface NfcDao {

    List<Nfc> findAll();

    List<Nfc> findByVariant(long applicationRemoteId);

    Nfc findByRemoteId(long remoteId);

    Nfc findByIdentifier(String remoteId, long applicationRemoteId);

    void insertAll(List<Nfc> nfc);

    void insert(Nfc nfc);

    void update(Nfc nfc);

    void delete(Nfc nfc);

    void deleteAll(List<Nfc> nfc);
}
