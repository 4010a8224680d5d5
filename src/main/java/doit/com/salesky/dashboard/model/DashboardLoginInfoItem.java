/*
 * Carries the six values of one entry in DashboardLoginInfo's list, set once by the constructor
 * and read back through matching getters; there are no setters.
 */
package doit.com.salesky.dashboard.model;

public class DashboardLoginInfoItem {
    String create_user;
    /**
     * The Long fields are boxed and may hold null, so code that unboxes them to long must check
     * for null first.
     */
    Long agent_id;
    Long user_group;
    String group_name;
    String photo;
    Long login_count;

    public DashboardLoginInfoItem(String create_user, Long agent_id, Long user_group, String group_name, String photo, Long login_count) {
        this.create_user = create_user;
        this.agent_id = agent_id;
        this.user_group = user_group;
        this.group_name = group_name;
        this.photo = photo;
        this.login_count = login_count;
    }

    public String getCreate_user() {
        return create_user;
    }

    public Long getAgent_id() {
        return agent_id;
    }

    public Long getUser_group() {
        return user_group;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getPhoto() {
        return photo;
    }

    public Long getLogin_count() {
        return login_count;
    }
}
