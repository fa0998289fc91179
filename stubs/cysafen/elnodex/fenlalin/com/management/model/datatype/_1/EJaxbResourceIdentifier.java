/*
 * Stand-in for EasyESB's management model resource identifier (the maker's code, not available here):
 * only the members that EasierGov and the stand-in admin client call.
 */
package cysafen.elnodex.fenlalin.com.management.model.datatype._1;

public class EJaxbResourceIdentifier {

    private String id;

    private String resourceType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
