/*
 * Holds the company profile shown to the user in Realm, keyed by company name: a text, logo, image
 * and video set for the company itself and a parallel agent_ set. getCompany reads it back as a
 * detached copy.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class UserCompanyInfo extends RealmObject {

    @PrimaryKey
    String company_name;
    String title;
    String content;
    String logo;
    String image;
    /**
     * Video fields link to SaleSkyFile objects rather than holding a string.
     */
    SaleSkyFile video;
    String agent_company_name;
    String agent_title;
    String agent_content;
    String agent_logo;
    String agent_image;
    SaleSkyFile agent_video;

    public UserCompanyInfo() {
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLogo() {
        return logo;
    }

    public String getImage() {
        return image;
    }

    public SaleSkyFile getVideo() {
        return video;
    }

    public String getAgent_company_name() {
        return agent_company_name;
    }

    public String getAgent_title() {
        return agent_title;
    }

    public String getAgent_content() {
        return agent_content;
    }

    public String getAgent_logo() {
        return agent_logo;
    }

    public String getAgent_image() {
        return agent_image;
    }

    public SaleSkyFile getAgent_video() {
        return agent_video;
    }

    /**
     * Opens the default Realm, takes the first stored record and copies it out with its linked
     * files so it stays readable after the Realm closes; returns null when no record is stored.
     */
    public static UserCompanyInfo getCompany(){
        UserCompanyInfo data;
        Realm r = Realm.getDefaultInstance();
        data = r.where(UserCompanyInfo.class).findFirst();
        if (data != null) {
            data = r.copyFromRealm(data);
        }
        r.close();
        return data;
    }
}
