/*
 * Stand-in for the accounts back end (accounts/ prefix): login and sign-up pages that issue a
 * one-time code, the OAuth token endpoint, e-mail verifications (maps/api.md §4.3, §5.2).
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
            return Res.json(m("ok", true, "verification_url", state.base + StubServer.ACCOUNTS + "users/verifications/" + code));
        }
        throw new Fail(404, "no accounts endpoint " + p);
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
        String grant = r.s("grant_type");
        User u;
        if ("refresh_token".equals(grant)) {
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
