package com.dorroria.dao;

import com.mongodb.BasicDBObject;
import com.mongodb.BasicDBObjectBuilder;
import com.mongodb.DBCollection;
import com.mongodb.DBCursor;
import com.mongodb.DBObject;
import com.mongodb.MongoClient;
import com.dorroria.converter.ReviewConverter;
import com.dorroria.model.Review;

import java.util.ArrayList;
import java.util.List;

import org.bson.types.ObjectId;

/**
 * col and collection both refer to "reviews". Reads by _id go through col, and reads by reviewId
 * go through collection.
 */
public class MongoDBReviewDAO {

    private DBCollection col;
    private DBCollection collection;

    /**
     * Constructor for the class. Initializes two different collections (tables) reviews
     * from the database "reviewanalysis"
     *
     * @param mongo
     */
    public MongoDBReviewDAO(MongoClient mongo) {
        col = mongo.getDB("reviewanalysis").getCollection("reviews");
        collection = mongo.getDB("reviewanalysis").getCollection("reviews");
    }

    /**
     * Replaces the whole stored document matching this _id, not only the changed fields. getId
     * must be a valid ObjectId hex string.
     */
    public void updateReview(Review r) {

        DBObject query = BasicDBObjectBuilder.start().append("_id", new ObjectId(r.getId())).get();
        col.update(query, ReviewConverter.toDBObject(r));
    }

    /*Reads up to 11 different reviews with outh any given parameter. It returns an object list*/
    public List<Review> readLimitedReviews() {

        List<Review> data = new ArrayList<Review>();

        DBCursor cursor = col.find();

        // Reads at most 11 reviews (contador 10 down to 0) with no sort, so which ones come back
        // depends on server order.
        for (int contador = 10; contador >= 0 && cursor.hasNext(); contador--) {
            DBObject doc = cursor.next();
            Review r = ReviewConverter.toReview(doc);
            data.add(r);
        }

        return data;
    }

    /*Reads ALL reviews with outh any given parameter. It returns an object list*/
    public List<Review> readAllReviews() {

        List<Review> data = new ArrayList<Review>();
        DBCursor cursor = col.find();
        while (cursor.hasNext()) {
            DBObject doc = cursor.next();
            Review r = ReviewConverter.toReview(doc);
            data.add(r);
        }

        return data;
    }

    /*Reads review parameters such title, content, ID... given an specific ID*/
    public Review readReview(Review r) {

        DBObject query = BasicDBObjectBuilder.start().append("_id", new ObjectId(r.getId())).get();

        DBObject data = col.findOne(query);

        return ReviewConverter.toReview(data);
    }

    /*Given several review IDs, the function finds the specific reviews that match each ID and
     returns the values as a list*/
    public List<Review> readSpecificReview(List<String> reviewsId) {

        List<Review> dataReview = new ArrayList<Review>();
        // Results keep the order of reviewsId. An ID with no match adds nothing, an ID with
        // several matches adds them all, and an empty list gives an empty result.
        for (int i = 0; i < reviewsId.size(); i++) {

            DBCursor cursor = collection.find(new BasicDBObject("reviewId", reviewsId.get(i)));

            while (cursor.hasNext()) {
                DBObject document = cursor.next();
                Review r = ReviewConverter.toReview(document);
                dataReview.add(r);
            }

        }

        return dataReview;

    }

    /*Returns the first review with the given review ID*/
    public Review readOneSpecificReview(String reviewsId) {
        DBCursor cursor = collection.find(new BasicDBObject("reviewId", reviewsId));
        // next() is called without hasNext(), so this throws NoSuchElementException when no review
        // has this reviewId.
        DBObject document = cursor.next();
        return ReviewConverter.toReview(document);
    }

}
