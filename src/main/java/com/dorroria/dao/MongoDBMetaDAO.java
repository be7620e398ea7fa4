package com.dorroria.dao;

import com.mongodb.BasicDBObject;
import com.mongodb.BasicDBObjectBuilder;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;
import com.dorroria.converter.MetaConverter;
import com.dorroria.converter.ReviewConverter;
import com.dorroria.model.Meta;
import com.dorroria.model.Review;

import java.util.ArrayList;
import java.util.List;

import org.bson.types.ObjectId;

/**
 * Works on two collections. col is "meta", and collection is "reviews", used only to look up
 * reviews by reviewId.
 */
public class MongoDBMetaDAO {

    private DBCollection col;
    private DBCollection collection;

    /**
     * Constructor for the class. Initializes 2 collections (tables) meta and
     * reviews from the database "reviewanalysis"
     *
     * @param mongo
     */
    public MongoDBMetaDAO(MongoClient mongo) {
        col = mongo.getDB("reviewanalysis").getCollection("meta");
        collection = mongo.getDB("reviewanalysis").getCollection("reviews");

    }

    /**
     * Replaces the whole stored document matching this _id with the converted Meta, not only the
     * changed fields. getId must be a valid ObjectId hex string, or the ObjectId constructor
     * throws before any query runs.
     */
    public void updateReview(Meta m) {

        DBObject query = BasicDBObjectBuilder.start().append("_id", new ObjectId(m.getId())).get();
        col.update(query, MetaConverter.toDBObject(m));
    }

    /*Reads ALL meta reviews and returns an object list without any parameter*/
    public List<Meta> readAllReviews() {
        List<Meta> data = new ArrayList<Meta>();
        DBCursor cursor = col.find();
        while (cursor.hasNext()) {

            DBObject doc = cursor.next();
            Meta m = MetaConverter.toMeta(doc);
            data.add(m);
        }

        return data;
    }

    /*Reads up to 11 meta reviews and returns an object list without any parameter*/
    public List<Meta> readLimitedReviews() {

        List<Meta> data = new ArrayList<Meta>();

        DBCursor cursor = col.find();

        // No sort is set, so these up to 11 documents come back in whatever order the server
        // returns them.
        for (int contador = 10; contador >= 0 && cursor.hasNext(); contador--) {
            DBObject doc = cursor.next();
            Meta m = MetaConverter.toMeta(doc);
            data.add(m);
        }

        return data;
    }

    /*Returns the review IDs from the reviews collection whose meta reviews have the given value for the given attribute*/
    public List<String> getReviewsId(String atribute, String parameterSelected) {

        List<String> reviewsId = new ArrayList<String>();
        // atribute is used as the field name of an exact equality match on the meta collection.
        DBCursor cursor = col.find(new BasicDBObject(atribute, parameterSelected));

        while (cursor.hasNext()) {

            DBObject doc = cursor.next();
            Meta m = MetaConverter.toMeta(doc);

            // This runs one query against reviews for each matching meta document. A reviewId
            // shared by several reviews or several meta documents is added that many times.
            DBCursor c = collection.find(new BasicDBObject("reviewId", m.getReviewId()));

            while (c.hasNext()) {

                DBObject document = c.next();
                Review r = ReviewConverter.toReview(document);
                reviewsId.add(r.getReviewId());

            }
        }

        return reviewsId;
    }

    /*Returns the meta reviews that have the given value for the given attribute*/
    public List<Meta> readSpecificReview(String atribute, String parameterSelected) {

        List<Meta> dataMeta = new ArrayList<Meta>();
        DBCursor cursor = col.find(new BasicDBObject(atribute, parameterSelected));

        while (cursor.hasNext()) {
            DBObject doc = cursor.next();
            Meta m = MetaConverter.toMeta(doc);
            dataMeta.add(m);
        }

        return dataMeta;
    }

    /*Returns the meta reviews matching the given filters; empty filters are ignored*/
    public List<Meta> readSpecificReviewUsingFilters(String userId, String appId, String date) {

        List<Meta> dataMeta = new ArrayList<Meta>();
        BasicDBObject query = new BasicDBObject();

        // A null filter passes this check and is stored as null, which in MongoDB matches
        // documents where the field is null or missing. If all three filters are empty, the query
        // is empty and returns every meta document.
        if (!"".equals(userId)) {
            query.put("userId", userId);
        }

        if (!"".equals(appId)) {
            query.put("appId", appId);
        }

        if (!"".equals(date)) {

            query.put("date", date);
        }

        DBCursor cursor = col.find(query);
        while (cursor.hasNext()) {

            DBObject doc = cursor.next();
            Meta m = MetaConverter.toMeta(doc);

            dataMeta.add(m);
        }

        return dataMeta;

    }

    /*Returns the meta review with the ID of the given meta review*/
    public Meta readMeta(Meta m) {

        // Needs a valid ObjectId hex string in getId. findOne returns null when no document has
        // this _id.
        DBObject query = BasicDBObjectBuilder.start().append("_id", new ObjectId(m.getId())).get();
        DBObject data = col.findOne(query);
        return MetaConverter.toMeta(data);
    }

}
