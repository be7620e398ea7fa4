/*
 * Converts Meta records to and from MongoDB DBObject documents, field by field, under matching
 * keys. toDBObject and toMeta mirror each other, so a Meta whose id is a valid ObjectId hex string
 * survives a round trip intact.
 */
package com.dorroria.converter;

import com.mongodb.BasicDBObjectBuilder;
import com.mongodb.DBObject;
import com.dorroria.model.Meta;

import org.bson.types.ObjectId;

public class MetaConverter {
     public static DBObject toDBObject(Meta m) {

        // The raw id is stored first. When the id is null, "_id" stays null in the document.
        BasicDBObjectBuilder builder = BasicDBObjectBuilder.start()
                .append("_id", m.getId())
                .append("username", m.getUsername())
                .append("reviewId", m.getReviewId()).append("userId", m.getUserId()).append("appId", m.getAppId())
                .append("date", m.getDate()).append("unixTimeStamp", m.getUnixTimeStamp()).append("appVersion", m.getAppVersion())
                .append("numberOfHelpful", m.getNumberOfHelpful()).append("stars", m.getStars()).append("totalVotes", m.getTotalVotes());

        if (m.getId() != null) {

            // The builder keeps one value per key, so this replaces the raw string id. new
            // ObjectId throws IllegalArgumentException unless the id is 24 hex characters.
            builder = builder.append("_id", new ObjectId(m.getId()));
        }
        return builder.get();
    }

    public static Meta toMeta(DBObject doc) {

        Meta m = new Meta();
        // The document must hold an ObjectId under "_id" and Strings under every other key.
        // Otherwise a cast or the toString call fails.
        ObjectId id = (ObjectId) doc.get("_id");
        m.setId(id.toString());
        m.setDate((String) doc.get("date"));
        m.setUnixTimeStamp((String) doc.get("unixTimeStamp"));
        m.setUsername((String) doc.get("username"));
        m.setAppVersion((String) doc.get("appVersion"));
        m.setAppId((String) doc.get("appId"));
        m.setNumberOfHelpful((String) doc.get("numberOfHelpful"));
        m.setReviewId((String) doc.get("reviewId"));
        m.setStars((String) doc.get("stars"));
        m.setTotalVotes((String) doc.get("totalVotes"));
        m.setUserId((String) doc.get("userId"));
        return m;

    }
}
