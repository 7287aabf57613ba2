package us.lanvitra.androidapp.model;

/**
 * Device registration and security reply: the BaseModel status fields plus the access key.
 */
public class SecurityModel extends BaseModel {

    private String secret;

    public String getSecret() {
        return secret;
    }
}
