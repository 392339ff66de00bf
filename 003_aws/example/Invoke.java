// Stand-in for the Lambda host: the handler named by the argument answers the event on standard input.
public class Invoke {

    public static void main(String[] args) throws Exception {
	((com.amazonaws.services.lambda.runtime.RequestStreamHandler) Class
		.forName("org.zenlelor.macha.apps.main.serverless.aws." + args[0]).getDeclaredConstructor()
		.newInstance()).handleRequest(System.in, System.out, null);
	System.exit(0); // the SDK's threads would keep it running
    }

}
