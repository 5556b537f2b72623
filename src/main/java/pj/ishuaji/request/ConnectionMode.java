/*
 * Maps each connection mode to a numeric code: Local gives 1 and Online gives 2.
 */
package pj.ishuaji.request;

public enum ConnectionMode {
	Local,
	Online;
	
	public static int toCode(ConnectionMode connectionMode) {
		int code;
		switch (connectionMode) {
		case Local:
			code = 1;
			break;
			
		case Online:
			code = 2;
			break;

		default:
			// Not reachable with the two constants. A null argument throws NullPointerException at
			// the switch instead.
			code = -1;
		}
		
		return code;
	}
}
