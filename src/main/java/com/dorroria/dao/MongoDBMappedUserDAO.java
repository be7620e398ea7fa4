package com.dorroria.dao;

import com.mongodb.BasicDBObject;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;
import com.dorroria.converter.MappedInformationConverter;
import com.dorroria.model.MappedInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only access to the "mapped_users" collection, read the same way as mapped products.
 */
public class MongoDBMappedUserDAO {
    private DBCollection col;

    /**
     * Constructor for the class. Initializes the collection to work with mapped informartion,
     * more specifically, mapped user.
     *
     * @param mongo
     */

    public MongoDBMappedUserDAO(MongoClient mongo) {
         col = mongo.getDB("reviewanalysis").getCollection("mapped_users");
    }

    /*Reads up to 11 IDs, along with the number of times an item appears in the review with the user ID searched (most frecuent first) 
    and returns an object list*/
    public List<MappedInformation> readAllMappedUsers() {
        List<MappedInformation> data = new ArrayList<MappedInformation>();
        DBCursor cursor = col.find();
        // Set before iteration starts, since a cursor that is already iterating cannot be sorted.
        // Highest "value" comes first.
        cursor.sort(new BasicDBObject("value", -1));
        // At most 11 documents (contador 10 down to 0). The list is empty when the collection is
        // empty.
        for (int contador = 10; contador >= 0 && cursor.hasNext(); contador--) {
            DBObject doc = cursor.next();
            MappedInformation m = MappedInformationConverter.toMappedInformation(doc);
            data.add(m);
        }
        return data;
    }
}
