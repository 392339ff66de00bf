// Stand-in for Lambda: the handler named by the argument answers the event on standard input.
public class Invoke {

    public static void main(String[] args) {
	try {
	    ((com.amazonaws.services.lambda.runtime.RequestStreamHandler) Class
		    .forName("org.zenlelor.macha.apps.main.serverless.aws." + args[0]).getDeclaredConstructor()
		    .newInstance()).handleRequest(System.in, System.out, null);
	} catch (Exception e) {
	    e.printStackTrace();
	    System.exit(1);
	}
	System.exit(0); // the SDK's threads keep it running
    }

}
