package apiserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import deezer.android.app.DZMidlet;
import deezer.android.app.R;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The account endpoints of the API replacement server (see {@link ApiServer}): login with the
 * e-mail ("mail") and password of a user of the table "users", which opens a session with a new
 * token ("id", "token", the "permissions" of his licence, an unpaid account's (see ApiServer.permissions),
 * whether it is his "first_login", and the fields of his item offer_id, subscription_type and the
 * settings flow_tab, jukebox_mode, account_status and recently_played, when it has them), as
 * one of his account's profiles when "profile" names one (table "profiles", its "userId" the
 * user's: the session is the profile's, with the user's permissions, offer and settings), or with the token of the Google
 * account that a user linked ("google_token"; the sign-in service is not rebuilt, so the token
 * is not checked with it); registration of a new user, whose
 * password comes encrypted with the app's setting password_encryption_key, which opens his session;
 * the activation code sent to the phone number of a user (see ActivationEndpoints) logs in as his
 * password; the check of an e-mail address: free when no user has it, its domain valid unless the
 * table "forbidden_domains" holds it (by "name"); the countries that a phone number may be from,
 * those of the table "countries" ("code", "name" and "phoneCode").
 */
public final class AccountEndpoints implements ApiServer.Endpoints {
    @Override
    public void register(ApiServer server) {
        server.route("POST", "/user/login", call -> {
            String mail = call.params.getOrDefault("mail", "");
            String password = call.params.getOrDefault("password", "");
            if (mail.isEmpty() || password.isEmpty()) {
                throw new ApiServer.Failure(400, "ParameterException", "Enter your e-mail and your password.");
            }
            boolean codeSent = false;
            for (ObjectNode code : server.table("activation_codes").values()) {
                codeSent |= code.path("phone").asText().equals(mail) && code.path("code").asText().equals(password);
            }
            for (ObjectNode user : server.table("users").values()) {
                if (user.path("email").asText().equalsIgnoreCase(mail) && user.path("password").asText().equals(password)
                        || codeSent && user.path("phone").asText().equals(mail)) {
                    String profile = call.params.get("profile");
                    if (profile == null || profile.equals(user.path("id").asText())) {
                        return session(server, user, user);
                    }
                    ObjectNode owned = server.find("profiles", profile);
                    if (!owned.path("userId").asText().equals(user.path("id").asText())) {
                        throw new ApiServer.Failure(403, "AuthException", "This profile is not one of your account's.");
                    }
                    return session(server, owned, user);
                }
            }
            throw new ApiServer.Failure(401, "AuthException", "Wrong e-mail or password.");
        });
        server.route("POST", "/user/login_google", call -> {
            String token = call.params.getOrDefault("id_token", "");
            for (ObjectNode user : server.table("users").values()) {
                if (!token.isEmpty() && user.path("google_token").asText().equals(token)) {
                    return session(server, user, user);
                }
            }
            throw new ApiServer.Failure(401, "AuthException", "No account is linked to this Google account.");
        });
        server.route("POST", "/user/register", call -> register(server, call));
        server.route("GET", "/phone/country_codes", call -> ApiServer.list(call, server.table("countries").values()));
        server.route("GET", "/user/email_check", call -> {
            String mail = call.param("mail");
            String domain = mail.substring(mail.indexOf('@') + 1);
            boolean available = true;
            for (ObjectNode user : server.table("users").values()) {
                available &= !user.path("email").asText().equalsIgnoreCase(mail);
            }
            boolean domainValid = mail.contains("@") && domain.contains(".");
            for (ObjectNode forbidden : server.table("forbidden_domains").values()) {
                domainValid &= !forbidden.path("name").asText().equalsIgnoreCase(domain);
            }
            return ApiServer.JSON.createObjectNode().put("available", available).put("domain_valid", domainValid).put("domain", domain);
        });
    }

    private static ObjectNode register(ApiServer server, ApiCall call) {
        String mail = call.params.getOrDefault("mail", "");
        if (mail.isEmpty() || call.params.getOrDefault("password", "").isEmpty()) {
            throw new ApiServer.Failure(400, "ParameterException", "Enter your e-mail and your password.");
        }
        for (ObjectNode user : server.table("users").values()) {
            if (user.path("email").asText().equalsIgnoreCase(mail)) {
                throw new ApiServer.Failure(409, "DataException", "This e-mail address is already used.");
            }
        }
        ObjectNode user = ApiServer.JSON.createObjectNode().put("email", mail).put("password", decrypt(call.param("password")));
        user.put("name", call.params.getOrDefault("name", "")).put("age", call.intParam("age", 0)).put("phone", call.params.get("phone"));
        ObjectNode created = server.insert("users", user);
        return session(server, created, created);
    }

    /** The password that the app encoded, encrypted and encoded again. */
    private static String decrypt(String sent) {
        String hex = DZMidlet.instance.getString(R.string.password_encryption_key);
        byte[] key = new byte[hex.length() / 2];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] encoded = cipher.doFinal(Base64.getDecoder().decode(sent));
            return new String(Base64.getDecoder().decode(new String(encoded, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiServer.Failure(400, "ParameterException", "the password can't be read");
        }
    }

    /** The session of the user (an account, or one of its profiles) with the permissions, offer and settings of his account. */
    private static ObjectNode session(ApiServer server, ObjectNode user, ObjectNode account) {
        ObjectNode answer = ApiServer.JSON.createObjectNode().put("id", user.path("id").asText()).put("token", UUID.randomUUID().toString());
        answer.set("permissions", server.permissions(account));
        answer.put("first_login", !user.path("logged_in").asBoolean());
        user.put("logged_in", true);
        // the account's offer, subscription and settings, when its item has them
        for (String field : new String[]{"offer_id", "subscription_type", "flow_tab", "jukebox_mode", "account_status", "recently_played"}) {
            if (account.has(field)) {
                answer.set(field, account.get(field));
            }
        }
        return answer;
    }
}
