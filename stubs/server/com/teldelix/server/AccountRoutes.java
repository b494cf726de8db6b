/*
 * Sign-in pages of the server replacement: the service agreement and the privacy policy that the
 * login screen opens (setting teldelix.docs.url, default http://docs.example:8083). The sign-in
 * calls themselves (/login/*, /sendSms/*, /member/mobileBinding) are in StubServer.routes().
 */
package com.teldelix.server;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s) {
        s.route("/AppDoc/service_agreement.html", req -> page("Service agreement",
                "By using Teldelix you agree to post only your own dance works and to respect other members."));
        s.route("/AppDoc/privacy_policy.html", req -> page("Privacy policy",
                "Teldelix keeps your phone number, profile and works to run your account, and shares them with no one."));
    }

    static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }
}
