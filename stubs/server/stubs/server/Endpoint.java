package stubs.server;

/** One endpoint of the server stand-in: answers a request from the data set and the settings. */
public interface Endpoint {
	Reply answer(Request request, Settings settings);
}
