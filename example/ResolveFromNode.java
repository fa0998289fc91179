import com.fenlalin.easiergov.services.resolver.EasyESBURIResolver;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

/**
 * Resolves each href from the endpoint's additional content on an EasyESB node and prints it.
 * Usage: java -cp target/classes example/ResolveFromNode.java <node address> <endpoint> <href>...
 */
public class ResolveFromNode {

    public static void main(String[] args) throws Exception {
        EasyESBURIResolver resolver = new EasyESBURIResolver();
        // The same address is registered as a node and set as current; the tests show an href is
        // refused when either is missing.
        resolver.addEsbNodeAddress(args[0]);
        resolver.setAddress(args[0]);
        resolver.setEndpoint(args[1]);

        for (int i = 2; i < args.length; i++) {
            System.out.println("== " + args[i]);
            try {
                Source s = resolver.resolve(args[i], null);
                TransformerFactory.newInstance().newTransformer().transform(s, new StreamResult(System.out));
                System.out.println();
            } catch (TransformerException e) {
                // A failed href prints its message, and the loop goes on with the next one.
                System.out.println(e.getMessage());
            }
        }
    }
}
