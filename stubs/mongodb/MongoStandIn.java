/*MongoDB stand-in, not MongoDB (which no registry here serves): mongo-java-server's in-memory backend
on localhost:27017, loaded with the sample data beside this file, one JSON file per collection of the
database reviewanalysis, one document a line, the way mongoimport reads them. It serves until stopped.
Start it from the project's root with: mvn test-compile exec:java*/
package mongodb;

import com.mongodb.BasicDBObject;
import com.mongodb.DBCollection;
import com.mongodb.MongoClient;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class MongoStandIn {

	public static void main(String[] args) throws Exception {
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind("localhost", 27017);
		load(new MongoClient("localhost", 27017));
		System.out.println("MongoDB stand-in serving reviewanalysis on localhost:27017 until stopped");
		Thread.currentThread().join();
	}

	/*Inserts every document of the sample data into its collection*/
	public static void load(MongoClient mongo) throws IOException {
		for (String collection : new String[] {"meta", "reviews", "mapped_users", "mapped_products"}) {
			DBCollection col = mongo.getDB("reviewanalysis").getCollection(collection);
			for (String line : Files.readAllLines(Paths.get("stubs/mongodb/" + collection + ".json"))) {
				col.insert(BasicDBObject.parse(line));
			}
		}
	}
}
