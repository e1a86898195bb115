/*
 * Stand-in for the accounts back end (accounts/ prefix): login and sign-up pages that issue a
 * one-time code, the OAuth token endpoint, e-mail verifications (maps/api.md §4.3, §5.2).
 * Pages for a person at the console: mail/{username} shows the e-mail the server "sent" the user
 * (the verification e-mail with its link); sessions/{username} ends the user's sessions
 * (end=access: the access tokens expire; end=all: the refresh tokens are revoked too).
 */
package stubs.server;

import java.util.*;
import stubs.server.State.*;
import stubs.server.StubServer.*;

import static stubs.server.StubServer.m;

final class Accounts {
    private final State state;

    Accounts(State state) {
        this.state = state;
    }

    Res handle(Req r) {
        String p = r.path;
        if (p.equals("login") || p.equals("oauth/authorize")) return page(r, false);
        if (p.equals("users/new")) return page(r, true);
        if (p.equals("oauth/access_token") && r.method.equals("POST")) return token(r);
        if (p.startsWith("mail/")) return mail(p.substring(5));
        if (p.startsWith("sessions/")) return sessions(r, p.substring(9));
        if (p.startsWith("users/verifications/")) {
            if (!state.verify(p.substring(p.lastIndexOf('/') + 1))) throw new Fail(404, "unknown or used verification code");
            return Res.json(m("ok", true));
        }
        if (p.matches("users/[^/]+/verifications.*")) {
            User u = state.auth(r);
            if (r.method.equals("GET")) {
                String code = state.verificationCode(u.username);
                return Res.json(code == null ? List.of() : List.of(m("id", code, "type", "EMAIL", "status", "PENDING", "value", u.email)));
            }
            String code = state.newVerification(u);
            return Res.json(m("ok", true, "verification_url", link(code)));
        }
        throw new Fail(404, "no accounts endpoint " + p);
    }

    /** The verification link of an e-mail, as the e-mail carries it (with its tracking query). */
    private String link(String code) {
        return state.base + StubServer.ACCOUNTS + "users/verifications/" + code + "?source=email";
    }

    private Res mail(String username) {
        String code = state.verificationCode(username);
        return Res.text(200, "text/plain; charset=utf-8", code == null ? "No e-mails for " + username + ".\n"
                : "To: " + state.user(username).email + "\nSubject: Verify your e-mail\n\nOpen this link to verify your e-mail address:\n" + link(code) + "\n");
    }

    private Res sessions(Req r, String username) {
        String end = r.q("end") != null ? r.q("end") : r.method.equals("POST") ? r.s("end") : null;
        if (end == null)
            return Res.text(200, "text/plain; charset=utf-8", username + " has " + state.sessions(username) + " live access token(s).\n"
                    + "end=access: the access tokens expire; end=all: the refresh tokens are revoked too.\n");
        long n = state.endSessions(username, end.equals("all"));
        return Res.text(200, "text/plain; charset=utf-8", "Ended " + n + " access token(s) of " + username + (end.equals("all") ? " and its refresh tokens" : "") + ".\n");
    }

    private Res page(Req r, boolean signUp) {
        String name = r.q("username") != null ? r.q("username") : r.s("username");
        if (name == null || name.isBlank()) {
            String action = state.base + StubServer.ACCOUNTS + (signUp ? "users/new" : "login");
            return Res.text(200, "text/html; charset=utf-8", "<!doctype html><html><body><h1>" + (signUp ? "Sign up" : "Sign in")
                    + "</h1><form method=\"post\" action=\"" + action + "\"><label>Username <input name=\"username\" id=\"username\"></label>"
                    + (signUp ? "<label>E-mail <input name=\"email\" id=\"email\"></label>" : "")
                    + "<button type=\"submit\">Continue</button></form></body></html>");
        }
        if (signUp) state.signUp(name.trim(), r.q("email") != null ? r.q("email") : r.s("email"));
        return Res.redirect(StubServer.REDIRECT_URI + "?code=" + state.issueCode(name.trim()));
    }

    private Res token(Req r) {
        // A missing grant_type counts as authorization_code, though OAuth 2.0 requires it; no
        // client id, secret or redirect URI is checked for any grant here.
        String grant = r.s("grant_type");
        User u;
        if ("refresh_token".equals(grant)) {
            // A refresh token is removed on use, so each works once. An unknown one gives 401,
            // where OAuth 2.0 answers an invalid grant with 400 invalid_grant.
            u = state.refresh.remove(String.valueOf(r.s("refresh_token")));
            if (u == null) throw new Fail(401, "invalid refresh token");
        } else if (grant == null || "authorization_code".equals(grant)) {
            u = state.codes.remove(String.valueOf(r.s("code")));
            if (u == null) throw new Fail(401, "invalid or used code");
        } else {
            throw new Fail(400, "unsupported grant_type " + grant);
        }
        return Res.json(state.tokens(u));
    }
}
