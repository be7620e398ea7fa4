package com.dorroria.converter;

import com.mongodb.BasicDBObjectBuilder;
import com.mongodb.DBObject;
import com.dorroria.model.MappedInformation;

import org.bson.types.ObjectId;

/*This calss converts from a MappedInformation type to a DBObject, because the MongoDB module
only reconizes DBObjects. After converting a MappedInformation type to a DBObject,
the information can be read and saved in MongoDB
(The same way occurs for toMappedInformation, but in a different sense)*/

public class MappedInformationConverter {

    public static DBObject toDBObject(MappedInformation m) {

        BasicDBObjectBuilder builder = BasicDBObjectBuilder.start().append("_id", m.getId()).append("value", m.getCount());
        if (m.getId() != null) {
            builder = builder.append("_id", new ObjectId(m.getId()));
        }
        return builder.get();
    }

    public static MappedInformation toMappedInformation(DBObject doc) {

        MappedInformation m = new MappedInformation();
        m.setId((String) doc.get("_id"));
        m.setCount((Double) doc.get("value"));
        return m;

    }
}
