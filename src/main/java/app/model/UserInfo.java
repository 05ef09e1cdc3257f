/*
 * Collects a new user's name, email, username and password through setters, and Gson writes them
 * under the keys "Name", "Email", "UserName" and "Password".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A new user sent to the insert-user call. Write-only: there are no getters.
 */
public class UserInfo implements Serializable {
    @SerializedName("Name")
    private String name;
    @SerializedName("Email")
    private String email;
    @SerializedName("UserName")
    private String username;
    /**
     * A setter that is never called leaves its field null, and Gson by default leaves null fields
     * out of the JSON it writes.
     */
    @SerializedName("Password")
    private String password;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
