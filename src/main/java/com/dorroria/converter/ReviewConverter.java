package com.dorroria.converter;

import com.mongodb.BasicDBObjectBuilder;
import com.mongodb.DBObject;
import com.dorroria.model.Review;

import org.bson.types.ObjectId;

/*This calss converts from a Review type to a DBObject, because the MongoDB module
only reconizes DBObjects. After converting a Review type to a DBObject,
the information can be read and saved in MongoDB
(The same way occurs for toReview, but in a different sense)*/

public class ReviewConverter {
    
    public static DBObject toDBObject(Review r) {

        BasicDBObjectBuilder builder = BasicDBObjectBuilder.start().append("content", r.getContent())
                .append("title", r.getTitle()).append("reviewId", r.getReviewId()).append("appId", r.getAppId());

        if (r.getId() != null) {

            builder = builder.append("_id", new ObjectId(r.getId()));
        }
        return builder.get();
    }

    public static Review toReview(DBObject doc) {

        Review r = new Review();
        ObjectId id = (ObjectId) doc.get("_id");
        r.setId(id.toString());
        r.setAppId((String) doc.get("appId"));
        r.setContent((String) doc.get("content"));
        r.setReviewId((String) doc.get("reviewId"));
        r.setTitle((String) doc.get("title"));
        return r;

    }
}
