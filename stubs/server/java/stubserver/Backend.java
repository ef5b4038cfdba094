/*
 * A fake backend kept in memory. It answers the app's calls from a parsed data file and from
 * per-user state (accounts, wallet balance, transactions, invoices, contacts and synced items).
 * The constructor fills two path-to-handler maps. answer() picks a handler by path: open handlers
 * run without a user; the rest, and the file's "static" and "raw" entries, need an access token
 * that login() issued. Several flows span calls. stamp() hands out a value that validCode() later
 * accepts once. sendSms() stores a code that a verify route compares. invoice() opens a gateway
 * payment that pay() settles. Most ids come from the shared nextId counter with a letter prefix.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BiFunction;

import stubserver.StubServer.Answer;
import stubserver.StubServer.Request;

/**
 * State and routes of the stand-in backend (see StubServer). Calls whose "code" must come from a
 * server timestamp are checked against the timestamps handed out; calls of a logged-in user need
 * a live access token (403 with a fresh "code" otherwise, 420 when the refresh token is unknown).
 */
class Backend {

    /**
     * The payMethod value that payService and package/buy treat as "pay from the wallet"; an empty
     * payMethod is treated the same way.
     */
    static final String WALLET = "1";
    /**
     * The parsed data file. Routes read its sections (services, facts, static, raw, bills, fines
     * and others) at call time, so editing this object changes later answers.
     */
    final JsonObject data;
    /**
     * The key that StubServer.encode combines with a handed-out stamp; validCode compares the
     * result with the app's "code".
     */
    final String appKey;
    /**
     * Unseeded, so access tokens, refresh tokens and SMS codes differ on each run.
     */
    final Random random = new Random();
    /**
     * The latest code sent to each phone number. A later sendSms to the same number overwrites it,
     * so only the newest code verifies.
     */
    final Map<String, String> sms = new HashMap<>();
    /**
     * Accounts by mobile number. user() creates one on first use, which can happen before its
     * number is verified.
     */
    final Map<String, User> users = new HashMap<>();
    /**
     * Access token to user. answer() resolves tokens here. login() adds to it, and only
     * expireTokens removes entries.
     */
    final Map<String, User> tokens = new HashMap<>();
    /**
     * Refresh token to user. The refresh-token route removes the entry it uses, so each refresh
     * token works once.
     */
    final Map<String, User> refreshTokens = new HashMap<>();
    /**
     * Stamps handed out and not yet used. validCode removes the one it matches; stamps that are
     * never used stay.
     */
    final List<String> stamps = new ArrayList<>();
    /**
     * Invoices by their "I" id. Nothing here removes an invoice. pay() flips paid, and bill() and
     * rahvar/show-detail look for paid ones by their data key.
     */
    final Map<String, Invoice> invoices = new HashMap<>();
    /**
     * Requests that take more than one call: "Q" Sayad inquiries wait here until activate, and "G"
     * cheque registrations until verify-otp. Each is removed when it completes.
     */
    final Map<String, JsonObject> requests = new HashMap<>();
    /**
     * Shared by all users: contact-us messages, rate and feedback entries (kind "rate" or
     * "feedback") and AI comments (kind "ai"). inquiryResult scans it for a rating of a
     * transaction.
     */
    final List<JsonObject> comments = new ArrayList<>();
    /** Printouts of inquiry results, by id, served as files to any downloader (no token). */
    final Map<String, String> prints = new HashMap<>();
    /**
     * Handlers that need a logged-in user; answer() passes the user that the token maps to.
     */
    final Map<String, BiFunction<Request, User, Answer>> routes = new HashMap<>();
    /**
     * Handlers called with a null user and no token check. answer() looks here before routes, so a
     * path in both maps is served from here.
     */
    final Map<String, BiFunction<Request, User, Answer>> open = new HashMap<>();
    /**
     * One counter shared by user ids and the ids of transactions, invoices, contacts, customers,
     * requests, comments and contracts. Each use takes the next number, so ids never repeat across
     * kinds.
     */
    int nextId = 1000;

    /**
     * One account, keyed by mobile number. The balance uses the same unit as the service prices it
     * is compared with.
     */
    static class User {
        String mobile, password, pushToken, fcmToken;
        int userId;
        long balance;
        /**
         * The JSON that profile() sends back, with Mobile, UserId and ReferralCode from creation;
         * setProfile fills the other fields.
         */
        JsonObject profile = new JsonObject();
        /**
         * Newest first: transaction() inserts at index 0, so report pages and lastTopUps see
         * recent items first.
         */
        final List<JsonObject> transactions = new ArrayList<>();
        /**
         * Bill contacts and traffic plates in one list, told apart by ServiceId (167 and 168 are
         * plates).
         */
        final List<JsonObject> contacts = new ArrayList<>();
        /**
         * Customers added on the Sayad accept screens, each with an id from nextId.
         */
        final List<JsonObject> customers = new ArrayList<>();
        /**
         * Credit validation requests, newest first. Status turns true when pay() settles the
         * invoice that the entry's Link names.
         */
        final List<JsonObject> validations = new ArrayList<>();
        /** The ids of the messages the user opened, as the app reports them (notifiesClick). */
        final java.util.Set<String> read = new java.util.HashSet<>();
        /**
         * Synced items by group name, then by syncKey. A LinkedHashMap keeps the order items first
         * arrived in; a resent item replaces its value in place.
         */
        final Map<String, Map<String, JsonElement>> sync = new LinkedHashMap<>();
        /**
         * Every subscription ever granted, expired ones included; hasSubscription checks end
         * dates.
         */
        final List<JsonObject> subscriptions = new ArrayList<>();
        /**
         * start-free needs trialGranted set and freeUsed still false, then sets freeUsed.
         */
        boolean trialGranted, freeUsed;
    }

    /**
     * A gateway payment. serviceId 0 marks a wallet top-up. data carries the request's JSON or a
     * key such as "bill <service> <id>" or "fine <plate> <id>", which later calls match.
     */
    static class Invoice {
        String id;
        User user;
        long amount;
        int serviceId;
        String data;
        boolean paid;
        /**
         * Set by pay() to the transaction it recorded; stays null while unpaid.
         */
        String transactionId;
    }

    /**
     * The data file must have "appPackage" before any route is built. The route groups register in
     * this order, and a later put for the same path and map would replace an earlier one.
     */
    Backend(JsonObject data) {
        this.data = data;
        this.appKey = data.get("appPackage").getAsString();
        openRoutes();
        userRoutes();
        composeRoutes();
        contentRoutes();
    }

    /**
     * Dispatch order: the gateway page, then open handlers, then a user handler, a "static" entry
     * or a "raw" entry, in that priority. The token is checked only after a path is found, so an
     * unknown path gives 404 even without a token.
     */
    Answer answer(Request request) {
        // The payment page only shows an invoice's state; it does not settle it, which pay() does.
        if (request.path.equals("gateway/pay")) {
            Invoice invoice = invoices.get(request.get("invoice"));
            return Answer.html(invoice == null ? "unknown invoice" : invoice.paid ? "paid" : "unpaid: " + invoice.amount);
        }
        BiFunction<Request, User, Answer> route = open.get(request.path);
        if (route != null)
            return route.apply(request, null);
        route = routes.get(request.path);
        // Both the "static" and "raw" sections must exist in the data file, since each lookup
        // reads them for every token-bound path.
        JsonElement fact = data.getAsJsonObject("static").get(request.path);
        JsonElement raw = data.getAsJsonObject("raw").get(request.path);
        // A handler wins over a "static" entry, and a "static" entry over a "raw" one. So a path
        // can have a fixed answer in the file and still be overridden here.
        if (route == null && fact != null)
            route = (r, u) -> Answer.ok(fact);
        else if (route == null && raw != null)
            route = (r, u) -> Answer.raw(raw);
        else if (route == null)
            return Answer.error(404, "NOT_FOUND", "not found");
        // A missing or unknown token gives 403. The body is replaced by one that carries a fresh
        // stamp as "code", which the app can encode for refresh-token. Each such answer adds one
        // stamp.
        User user = request.token == null ? null : tokens.get(request.token);
        if (user == null) {
            JsonObject body = new JsonObject();
            body.addProperty("message", "TOKEN_EXPIRED");
            body.addProperty("userAlerts", "");
            body.addProperty("code", stamp());
            Answer answer = Answer.error(403, "TOKEN_EXPIRED", "");
            answer.body = body.toString();
            return answer;
        }
        return route.apply(request, user);
    }

    /** A Persian (Jalali) date "yyyy/MM/dd" as the Gregorian day, by the 33-year leap cycle. */
    static java.time.LocalDate gregorian(String persian) {
        // Splits on "/" or "-" after trimming, so "1403-01-15" works too. Fewer than three parts
        // or non-digits throw. A day past its month's end is not rejected and rolls into the next
        // month.
        String[] p = persian.trim().split("[/-]");
        // The offset 1595 keeps y positive in the 33-year formula. It gives 8 leap days per whole
        // cycle and ((y % 33) + 3) / 4 within it. Months 1 to 6 add 31 days each, and months from
        // 7 add 186 plus 30 each.
        int y = Integer.parseInt(p[0]) + 1595, m = Integer.parseInt(p[1]), d = Integer.parseInt(p[2]);
        // Example: "1403/07/01" is 186 days after the base and gives 2024-09-22. For 1404/01/01, y
        // is 2999 and the in-cycle term rises from 7 to 8, so 1403 counts 366 days and the date is
        // 2025-03-21.
        long days = 365L * y + (y / 33) * 8 + ((y % 33) + 3) / 4 + d + (m < 7 ? (m - 1) * 31 : (m - 7) * 30 + 186);
        // 1 Farvardin 1403 was 20 March 2024.
        return java.time.LocalDate.of(2024, 3, 20).plusDays(days - (365L * 2998 + (2998 / 33) * 8 + ((2998 % 33) + 3) / 4 + 1));
    }

    /**
     * Epoch seconds plus the number of stamps still unused, so two stamps taken in the same second
     * differ. For example, at second 1700000000 with two stamps pending, this gives "1700000002".
     */
    synchronized String stamp() {
        String stamp = String.valueOf(System.currentTimeMillis() / 1000 + stamps.size());
        stamps.add(stamp);
        return stamp;
    }

    /** The code is the app's encoding of a timestamp that this server handed out; each is good once. */
    synchronized boolean validCode(String code) {
        // Encodes each pending stamp and compares it with the code. The loop returns right after
        // the remove, so the list is not changed while still being iterated. A code that matches
        // nothing, or whose stamp was already used, gives false.
        for (String stamp : stamps)
            if (StubServer.encode(appKey, stamp).equals(code)) {
                stamps.remove(stamp);
                return true;
            }
        return false;
    }

    /**
     * The 400 answer that every route checking validCode returns on a failed check.
     */
    static Answer badCode() {
        return Answer.error(400, "INVALID_CODE", "درخواست نامعتبر است");
    }

    /**
     * Clears access tokens only. Refresh tokens stay, so the next call gets 403 and the app can
     * still renew its session.
     */
    synchronized void expireTokens() {
        tokens.clear();
    }

    /**
     * Settles an invoice at most once: an unknown or already paid id returns at once, so a
     * repeated call never credits the wallet twice.
     */
    synchronized void pay(String invoiceId) {
        Invoice invoice = invoices.get(invoiceId);
        if (invoice == null || invoice.paid)
            return;
        invoice.paid = true;
        // a paid credit validation shows as paid in the user's validation history
        for (JsonObject validation : invoice.user.validations)
            if (validation.get("Link").getAsString().endsWith("invoice=" + invoiceId))
                validation.addProperty("Status", true);
        // serviceId 0 is a wallet top-up from v5/account/init. The balance rises before
        // transaction() runs, so the recorded VaccountResult already includes the amount.
        if (invoice.serviceId == 0) {
            invoice.user.balance += invoice.amount;
            invoice.transactionId = transaction(invoice.user, 0, "شارژ کیف پول", invoice.amount, "+", "bank", null);
            // A top-up for a plan (the subscription's wallet sheet names it in "fromService") then buys the plan.
            JsonObject asked = invoice.data != null && invoice.data.startsWith("{") ? StubServer.gson.fromJson(invoice.data, JsonObject.class) : new JsonObject();
            // A missing or JSON-null fromService gives 0, which buys nothing unless a plan is
            // listed with serviceId 0.
            int plan = asked.has("fromService") && !asked.get("fromService").isJsonNull() ? asked.get("fromService").getAsInt() : 0;
            // Example: with a balance of 0, a 50000 top-up for a plan priced 50000 leaves the
            // balance at 0 and adds a 30-day subscription. A top-up that falls short leaves the
            // money in the wallet and buys no plan.
            if (plan(plan) != null && invoice.user.balance >= planPrice(plan)) {
                long price = planPrice(plan);
                invoice.user.balance -= price;
                // Recorded after the top-up, so in the newest-first list the plan purchase comes
                // before its top-up.
                transaction(invoice.user, plan, service(plan).get("title").getAsString(), price, "-", "wallet", invoice.data);
                invoice.user.subscriptions.add(subscription(plan, 30));
            }
        } else {
            invoice.transactionId = transaction(invoice.user, invoice.serviceId, service(invoice.serviceId).get("title").getAsString(),
                    invoice.amount, "-", "bank", invoice.data);
            if (plan(invoice.serviceId) != null)
                invoice.user.subscriptions.add(subscription(invoice.serviceId, 30));
        }
    }

    String sendSms(String mobile) {
        // Four digits, as the app's code boxes and its SMS reader take.
        String code = String.valueOf(1000 + random.nextInt(9000));
        sms.put(mobile, code);
        return code;
    }

    /**
     * Returns the existing account or creates it. The new user id comes from nextId, and the
     * ReferralCode "R" + id is the form that referral() accepts from other users.
     */
    User user(String mobile) {
        return users.computeIfAbsent(mobile, m -> {
            User user = new User();
            user.mobile = m;
            user.userId = nextId++;
            user.profile.addProperty("Mobile", m);
            user.profile.addProperty("UserId", user.userId);
            user.profile.addProperty("ReferralCode", "R" + user.userId);
            return user;
        });
    }

    /**
     * Each call adds a new pair, and earlier access tokens stay valid. expiresIn and
     * timestampExpire are only reported; the tokens map has no expiry, and a token lives until
     * expireTokens. nextLong can be negative, giving tokens like "a-42".
     */
    JsonObject login(User user) {
        String access = "a" + random.nextLong();
        String refresh = "r" + random.nextLong();
        tokens.put(access, user);
        refreshTokens.put(refresh, user);
        JsonObject result = new JsonObject();
        result.addProperty("accessToken", access);
        result.addProperty("refreshToken", refresh);
        result.addProperty("expiresIn", "3600");
        result.addProperty("timestampExpire", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
        return result;
    }

    /**
     * Looks the id up as a string key. An unlisted id gets the "default" entry, so for example
     * service(9999) takes the default title and price.
     */
    JsonObject service(int serviceId) {
        JsonObject services = data.getAsJsonObject("services");
        JsonElement service = services.get(String.valueOf(serviceId));
        return (service != null ? service : services.get("default")).getAsJsonObject();
    }

    /**
     * The balance must already be changed when this runs: payers deduct first and top-ups add
     * first, so VaccountResult shows the balance after the payment. Date is the server's ISO local
     * date, which report compares as text.
     */
    String transaction(User user, int serviceId, String name, long price, String sign, String method, String requestData) {
        String id = "T" + (nextId++);
        JsonObject t = new JsonObject();
        t.addProperty("TransactionId", id);
        t.addProperty("ServiceId", serviceId);
        t.addProperty("ServiceIdRef", String.valueOf(serviceId));
        t.addProperty("ServiceName", name);
        t.addProperty("ServicePrice", String.valueOf(price));
        t.addProperty("Sign", sign);
        t.addProperty("TransactionMethod", method);
        t.addProperty("Status", "1");
        t.addProperty("TransactionStatus", "1");
        t.addProperty("Date", java.time.LocalDate.now().toString());
        t.addProperty("Time", java.time.LocalTime.now().withNano(0).toString());
        t.addProperty("VaccountResult", String.valueOf(user.balance));
        t.addProperty("Data", requestData == null ? "" : requestData);
        user.transactions.add(0, t);
        return id;
    }

    /** The result screen of an inquiry: the fields asked about, then what the data file holds on them. */
    JsonObject inquiryResult(JsonObject t) {
        JsonArray rows = new JsonArray();
        // Only Data that starts with "{" is parsed. Other Data gives a result with the generic
        // fields and buttons but no rows.
        JsonObject asked = t.has("Data") && t.get("Data").getAsString().startsWith("{")
                ? StubServer.gson.fromJson(t.get("Data").getAsString(), JsonObject.class) : new JsonObject();
        JsonObject facts = data.getAsJsonObject("facts");
        for (Map.Entry<String, JsonElement> field : asked.entrySet()) {
            // the user's cheques that the on-going inquiry sends along are no row of the result
            if (!field.getValue().isJsonPrimitive() || field.getKey().equals("serviceMineResponse"))
                continue;
            // Each asked field becomes a row, followed by the rows of the facts table named after
            // the field, taken for this value or else its "default". Example: Data
            // {"sayadId":"123"} and facts.sayadId["123"] = {"Status":"ok"} give the rows sayadId:
            // 123 and Status: ok.
            String value = field.getValue().getAsString();
            rows.add(row(field.getKey(), value));
            JsonObject table = facts.has(field.getKey()) ? facts.getAsJsonObject(field.getKey()) : null;
            if (table != null) {
                JsonObject fact = (table.has(value) ? table.get(value) : table.get("default")).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : fact.entrySet())
                    rows.add(row(e.getKey(), e.getValue().getAsString()));
            }
        }
        JsonObject list = new JsonObject();
        list.add("List", rows);
        JsonArray lists = new JsonArray();
        lists.add(list);
        JsonObject result = new JsonObject();
        result.addProperty("Title", t.get("ServiceName").getAsString());
        result.addProperty("Header", t.get("TransactionId").getAsString());
        result.addProperty("Date", t.get("Date").getAsString());
        result.addProperty("Time", t.get("Time").getAsString());
        result.addProperty("ServiceTransactionStatus", 1);
        result.add("ListResponse", lists);
        // the result screen's buttons (share the rows, go back) and whether the user rated it
        StringBuilder share = new StringBuilder(t.get("ServiceName").getAsString());
        for (JsonElement row : rows)
            share.append('\n').append(row.getAsJsonObject().get("Title").getAsString()).append(": ").append(row.getAsJsonObject().get("Value1").getAsString());
        JsonObject primary = new JsonObject();
        primary.addProperty("BtnTitle", "اشتراک گذاری");
        primary.addProperty("Share", share.toString());
        JsonObject secondary = new JsonObject();
        secondary.addProperty("BtnTitle", "بازگشت");
        secondary.addProperty("Back", "true");
        result.add("BtnConfigPrimary", primary);
        result.add("BtnConfigSecondary", secondary);
        // A fines inquiry (167 car, 168 motorcycle) opens the plate's fines list, titled as the home menu's key 65 or 66.
        if (data.getAsJsonObject("rahvarServices").has(t.get("ServiceId").getAsString())) {
            JsonObject screen = new JsonObject(), fines = new JsonObject();
            JsonArray params = new JsonArray();
            for (String name : new String[]{"ServiceId", "TransactionId"}) {
                JsonObject param = new JsonObject();
                param.addProperty("Name", name);
                param.addProperty("Value", t.get(name).getAsString());
                params.add(param);
            }
            screen.addProperty("Uri", "ir.evridex.app.views.vehicleViolations.VehicleViolationsDetailsActivity");
            screen.add("Params", params);
            screen.addProperty("ServiceKey", t.get("ServiceId").getAsInt() == 168 ? 66 : 65);
            fines.addProperty("BtnTitle", "مشاهده خلافی‌ها");
            fines.add("Activity", screen);
            result.add("BtnConfigPrimary", fines);
            result.add("BtnConfigSecondary", primary);
        }
        result.add("BtnConfigSaleProcess", new JsonObject());
        JsonObject review = new JsonObject();
        review.addProperty("type", 1);
        boolean rated = false;
        // Any stored comment that carries this transaction's id counts, whether a rate, a feedback
        // or a contact-us message.
        for (JsonObject c : comments)
            rated |= c.has("transactionId") && c.get("transactionId").getAsString().equals(t.get("TransactionId").getAsString());
        review.addProperty("hasRated", rated);
        result.add("review", review);
        return result;
    }

    /** The phone an inquiry's code is texted to: the user's, or for a service with "otpTo" (the transmission chain asks for a phone) the request's field of that name. */
    String otpPhone(Request r, User u) {
        JsonObject service = service(r.getInt("serviceId")), asked = r.json("data");
        // A service without otpTo looks up the field "", which a request's data normally lacks, so
        // the code goes to the user's own mobile; a JSON-null field does the same.
        String field = service.has("otpTo") ? service.get("otpTo").getAsString() : "";
        return asked.has(field) && !asked.get(field).isJsonNull() ? asked.get(field).getAsString() : u.mobile;
    }

    static JsonObject row(String title, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("Title", title);
        row.addProperty("Value1", value);
        row.addProperty("Value2", "");
        return row;
    }

    /**
     * Searches only this user's transactions, so another user's id gives null.
     */
    JsonObject findTransaction(User user, String id) {
        for (JsonObject t : user.transactions)
            if (t.get("TransactionId").getAsString().equals(id))
                return t;
        return null;
    }

    /** Pays a service from the wallet, or opens a gateway invoice for it. */
    Answer payService(Request r, User u, int serviceId, long price, String requestData) {
        JsonObject result = new JsonObject();
        result.addProperty("ServiceId", String.valueOf(serviceId));
        // A wallet payment checks the balance first. Example: with a balance of 30000 and a price
        // of 50000, the answer is 406 and nothing changes. Any other payMethod opens an invoice
        // that pay() settles later.
        if (WALLET.equals(r.get("payMethod")) || r.get("payMethod").isEmpty()) {
            if (u.balance < price)
                return Answer.error(406, "LOW_BALANCE", "موجودی کیف پول کافی نیست");
            u.balance -= price;
            result.addProperty("TransactionId", transaction(u, serviceId, service(serviceId).get("title").getAsString(), price, "-", "wallet", requestData));
            return Answer.ok(result);
        }
        // The gateway answer carries payUrl and inVoiceId but no TransactionId, which exists only
        // once pay() records it.
        Invoice invoice = invoice(u, price, serviceId, requestData);
        result.addProperty("payUrl", StubServer.baseUrl() + "gateway/pay?invoice=" + invoice.id);
        result.addProperty("inVoiceId", invoice.id);
        return Answer.ok(result);
    }

    /** A service's price; a top-up (charge or internet package) costs what the chosen package costs. */
    long price(Request r, int serviceId) {
        JsonObject service = service(serviceId);
        // Only a "topup" service whose data is JSON takes the request's PricePaid. Any other
        // service, or a top-up without JSON data, takes the service's listed price.
        if (service.has("kind") && service.get("kind").getAsString().equals("topup") && r.get("data").startsWith("{"))
            return r.json("data").get("PricePaid").getAsLong();
        return service.get("price").getAsLong();
    }

    /** The user's recent top-ups of one service (the package bought, as the app sent it) and their numbers. */
    JsonObject lastTopUps(User u, int serviceId, String transactions, String numbers) {
        JsonArray bought = new JsonArray(), used = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        // Only transactions of this service whose Data is JSON count, and that JSON must hold
        // "Mobile". The bought list keeps all of them, newest first. The used list keeps each
        // number once, at its newest top-up: top-ups to A, B and A give three bought and used [A,
        // B].
        for (JsonObject t : u.transactions)
            if (t.get("ServiceId").getAsInt() == serviceId && t.get("Data").getAsString().startsWith("{")) {
                JsonObject item = StubServer.gson.fromJson(t.get("Data").getAsString(), JsonObject.class);
                bought.add(item);
                if (seen.add(item.get("Mobile").getAsString()))
                    used.add(item);
            }
        JsonObject result = new JsonObject();
        result.add(transactions, bought);
        result.add(numbers, used);
        return result;
    }

    /**
     * Starts unpaid. The id comes from nextId, and the payUrl that callers build points at this
     * invoice through gateway/pay.
     */
    Invoice invoice(User u, long amount, int serviceId, String requestData) {
        Invoice invoice = new Invoice();
        invoice.id = "I" + (nextId++);
        invoice.user = u;
        invoice.amount = amount;
        invoice.serviceId = serviceId;
        invoice.data = requestData;
        invoices.put(invoice.id, invoice);
        return invoice;
    }

    /**
     * A deep copy, so a caller that changes the result does not change the data file's
     * accountInfo.
     */
    JsonObject accountInfo(User u) {
        JsonObject info = data.getAsJsonObject("accountInfo").deepCopy();
        return info;
    }

    JsonObject profile(User u) {
        // A copy of the profile, so the lists added here never end up stored in the user's
        // profile.
        JsonObject profile = u.profile.deepCopy();
        profile.add("JobList", data.get("jobs"));
        profile.add("MeetMethodList", data.get("meetMethods"));
        return profile;
    }

    /**
     * Writes into memory. An IOException is rethrown unchecked. The HTML answer only serves as a
     * shell whose type and bytes are then replaced.
     */
    static Answer png(java.awt.image.BufferedImage picture) {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(picture, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Answer file = Answer.html("");
        file.type = "image/png";
        file.bytes = png.toByteArray();
        return file;
    }

    void openRoutes() {
        // Hands out a stamp without any check; the app encodes it as the "code" that validCode
        // later accepts once.
        open.put("v12/auth/fsdfwdxhgqgklcfr", (r, u) -> Answer.ok(stamp()));
        // A fine's camera picture: a small image drawn for the fine asked.
        open.put("files/image", (r, u) -> {
            java.awt.image.BufferedImage picture = new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
            // A single white pixel in the top row, at column fine % 40: ids 0 to 39 give distinct
            // pictures, and id 45 looks like id 5.
            picture.setRGB(r.getInt("fine") % 40, 0, 0xffffff);
            return png(picture);
        });
        // A server dialog's banner: a plain placeholder of one solid colour, twice as wide as high.
        open.put("dialog/banner", (r, u) -> {
            // Only a dialog listed in the data file has a banner; any other id gets 404.
            for (JsonElement d : data.getAsJsonArray("dialogs"))
                if (d.getAsJsonObject().get("Id").getAsString().equals(r.get("id"))) {
                    java.awt.image.BufferedImage banner = new java.awt.image.BufferedImage(600, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
                    java.awt.Graphics2D g = banner.createGraphics();
                    g.setColor(new java.awt.Color(0x1565c0));
                    g.fillRect(0, 0, 600, 300);
                    g.dispose();
                    return png(banner);
                }
            return Answer.error(404, "NOT_FOUND", "not found");
        });
        open.put("files/print", (r, u) -> {
            // The printout exists only after rahvar/show-detail ran for that transaction; until
            // then this answers 404.
            if (!prints.containsKey(r.get("id")))
                return Answer.error(404, "NOT_FOUND", "not found");
            Answer file = Answer.html(prints.get(r.get("id")));
            file.type = "application/pdf";
            return file;
        });
        open.put("v12/auth/send-mobile-code", (r, u) -> {
            // The stamp is used up before the mobile check, so a retry after INVALID_MOBILE needs
            // a fresh code.
            if (!validCode(r.get("code")))
                return badCode();
            // Eleven digits starting with 09, for example 09123456789.
            if (!r.get("mobile").matches("09\\d{9}"))
                return Answer.error(406, "INVALID_MOBILE", "شماره موبایل نامعتبر است");
            User user = user(r.get("mobile"));
            JsonObject result = new JsonObject();
            result.addProperty("HasPassword", user.password != null);
            // An SMS goes out only when the account has no password; an account with one continues
            // through verify-password-and-otp.
            if (user.password == null)
                sendSms(user.mobile);
            return Answer.ok(result);
        });
        open.put("v12/auth/verify-password-and-otp", (r, u) -> {
            if (!validCode(r.get("code")))
                return badCode();
            User user = users.get(r.get("mobile"));
            // An unknown number, an account without a password and a wrong password all give the
            // same 406.
            if (user == null || user.password == null || !user.password.equals(r.get("password")))
                return Answer.error(406, "WRONG_PASSWORD", "رمز عبور اشتباه است");
            sendSms(user.mobile);
            JsonObject result = new JsonObject();
            result.addProperty("HasPassword", true);
            return Answer.ok(result);
        });
        open.put("v12/auth/mobile-verify", (r, u) -> {
            if (!validCode(r.get("code")))
                return badCode();
            String mobile = r.get("mobile");
            // The code must match the latest one sent to this number; it is removed next, so it
            // cannot log in twice.
            if (!r.get("verifyCode").equals(sms.get(mobile)))
                return Answer.error(406, "WRONG_CODE", "کد وارد شده اشتباه است");
            sms.remove(mobile);
            User user = user(mobile);
            JsonObject result = login(user);
            result.add("userInfo", profile(user));
            result.add("provinces", data.get("provinces"));
            // True once any sync group exists, even one whose items were all deleted, since the
            // group's map stays.
            result.addProperty("HasData", !user.sync.isEmpty());
            // Sent as the string "true" or "false"; it stays "true" until the profile holds a
            // NationalCode.
            result.addProperty("needConfirmation", String.valueOf(!user.profile.has("NationalCode")));
            // referral() only runs for a non-empty code, and it can register the code on this
            // login.
            JsonObject referral = r.get("ReferralCode").isEmpty() ? null : referral(user, r.get("ReferralCode"));
            result.addProperty("ReferralCodeStatus", referral != null && referral.get("ReferralCodeStatus").getAsBoolean());
            result.addProperty("ReferralCodeMessage", referral == null ? "" : referral.get("ReferralCodeMessage").getAsString());
            result.addProperty("RegisteredReferralCode", user.profile.has("RegisteredReferralCode") ? user.profile.get("RegisteredReferralCode").getAsString() : "");
            result.addProperty("ReferralInvitationText", "کد دعوت شما: R" + user.userId);
            result.addProperty("HasInvestData", user.sync.containsKey("Investment"));
            result.addProperty("IsActiveReminder", user.sync.containsKey("Reminder"));
            JsonObject config = data.getAsJsonObject("config");
            // A config without these menus still yields empty arrays.
            result.add("ListSadMenu", config.has("ListSadMenu") ? config.get("ListSadMenu") : new JsonArray());
            result.add("ListDownMenu", config.has("ListDownMenu") ? config.get("ListDownMenu") : new JsonArray());
            return Answer.ok(result);
        });
        open.put("v12/auth/refresh-token", (r, u) -> {
            if (!validCode(r.get("code")))
                return badCode();
            // remove() both looks the token up and retires it, so a second refresh with the same
            // token gets 420.
            User user = refreshTokens.remove(r.get("refreshToken"));
            if (user == null)
                return Answer.error(420, "SESSION_EXPIRED", "لطفا مجدد وارد شوید");
            return Answer.ok(login(user));
        });
        open.put("v12/auth/send-mobile-code-forget-pass", (r, u) -> {
            if (!validCode(r.get("code")))
                return badCode();
            // Only an existing account gets a reset code.
            if (!users.containsKey(r.get("mobile")))
                return Answer.error(406, "USER_NOT_FOUND", "کاربری با این شماره یافت نشد");
            sendSms(r.get("mobile"));
            return Answer.ok(new JsonObject());
        });
        open.put("v12/auth/verify-mobile-code-forget-pass", (r, u) -> {
            if (!validCode(r.get("code")))
                return badCode();
            // The code is not removed on success, so this step can be repeated with the same code.
            if (!r.get("verifyCode").equals(sms.get(r.get("mobile"))))
                return Answer.error(406, "WRONG_CODE", "کد وارد شده اشتباه است");
            JsonObject result = new JsonObject();
            result.addProperty("UserId", String.valueOf(users.get(r.get("mobile")).userId));
            return Answer.ok(result);
        });
        open.put("v12/auth/set-new-password", (r, u) -> {
            if (!validCode(r.get("code")))
                return badCode();
            // Finds the account by comparing each user id with UserId as text.
            for (User user : users.values())
                if (String.valueOf(user.userId).equals(r.get("UserId"))) {
                    // The two passwords must match and be non-empty. When the profile has a
                    // national code, the request must repeat it.
                    if (!r.get("NewPassword").equals(r.get("RepeatNewPassword")) || r.get("NewPassword").isEmpty())
                        return Answer.error(406, "PASSWORD_MISMATCH", "رمز عبور و تکرار آن یکسان نیست");
                    if (user.profile.has("NationalCode") && !user.profile.get("NationalCode").getAsString().equals(r.get("NationalCode")))
                        return Answer.error(406, "WRONG_NATIONAL_CODE", "کد ملی اشتباه است");
                    user.password = r.get("NewPassword");
                    return Answer.ok("رمز عبور تغییر کرد");
                }
            return Answer.error(406, "USER_NOT_FOUND", "کاربر یافت نشد");
        });
        // Each config fetch uses up one stamp.
        open.put("v12/config/get-config", (r, u) -> validCode(r.get("code")) ? Answer.ok(data.get("config")) : badCode());
    }

    void userRoutes() {
        routes.put("v12/auth/user-info", (r, u) -> Answer.ok(profile(u)));
        routes.put("v0/user/update-profile", (r, u) -> {
            // An empty NationalCode passes; a non-empty one must have exactly 10 digits.
            if (!r.get("NationalCode").isEmpty() && !r.get("NationalCode").matches("\\d{10}"))
                return Answer.error(406, "INVALID_NATIONAL_CODE", "کد ملی نامعتبر است");
            // Request name to profile name, for example "Job" is stored as "JobId" and
            // "MeetMethod" as "MeetMethodId".
            String[][] keys = {{"FirstName", "FirstName"}, {"LastName", "LastName"}, {"NationalCode", "NationalCode"},
                    {"CityIdRef", "CityIdRef"}, {"ProvinceIdRef", "ProvinceIdRef"}, {"Gender", "Gender"}, {"Email", "Email"},
                    {"BirthDate", "BirthDate"}, {"MeetMethod", "MeetMethodId"}, {"Job", "JobId"}, {"TypeActivity", "TypeActivityTitle"}};
            // Only parameters sent are written, and setProfile skips empty values, so a field sent
            // empty keeps its old value.
            for (String[] key : keys)
                if (r.params.containsKey(key[0]))
                    setProfile(u, key[1], r.get(key[0]));
            return Answer.ok(profile(u));
        });
        routes.put("v0/user/save-leads", (r, u) -> {
            setProfile(u, "MeetMethodId", r.get("MeetMethod"));
            setProfile(u, "JobId", r.get("Job"));
            setProfile(u, "TypeActivityTitle", r.get("TypeActivity"));
            return Answer.ok(profile(u));
        });
        routes.put("v0/user/authentication", (r, u) -> {
            // Any 10-digit code with non-empty names is accepted. No check against a register is
            // made.
            if (!r.get("nationalCode").matches("\\d{10}") || r.get("firstName").isEmpty() || r.get("lastName").isEmpty())
                return Answer.error(406, "AUTHENTICATION_FAILED", "اطلاعات هویتی با کد ملی مطابقت ندارد");
            setProfile(u, "FirstName", r.get("firstName"));
            setProfile(u, "LastName", r.get("lastName"));
            setProfile(u, "NationalCode", r.get("nationalCode"));
            setProfile(u, "BirthDate", r.get("birthDay"));
            // needConfirmation and an empty accessToken are added to a copy, so they never enter
            // the stored profile.
            JsonObject result = u.profile.deepCopy();
            result.addProperty("needConfirmation", "false");
            result.addProperty("accessToken", "");
            return Answer.ok(result);
        });
        routes.put("v0/user/register-referral", (r, u) -> Answer.ok(referral(u, r.get("ReferralCode"))));
        routes.put("v0/user/contact-us", (r, u) -> {
            if (r.get("note").trim().isEmpty())
                return Answer.error(406, "EMPTY_NOTE", "متن پیام خالی است");
            // All request parameters are stored as they came, so a transactionId among them marks
            // that transaction as rated in inquiryResult.
            comments.add(StubServer.gson.toJsonTree(r.params).getAsJsonObject());
            return Answer.ok("پیام شما ثبت شد");
        });
        routes.put("v7/account/save-fire-base-token", (r, u) -> {
            u.fcmToken = r.get("NewToken");
            return Answer.ok("");
        });
        routes.put("v12/auth/set-password", (r, u) -> {
            // Only the length is checked; an existing password is overwritten without asking for
            // it.
            if (r.get("Password").length() < 4)
                return Answer.error(406, "WEAK_PASSWORD", "رمز عبور کوتاه است");
            u.password = r.get("Password");
            return Answer.ok("رمز عبور ثبت شد");
        });
        routes.put("v12/auth/change-password", (r, u) -> {
            if (u.password == null || !u.password.equals(r.get("OldPassword")))
                return Answer.error(406, "WRONG_PASSWORD", "رمز عبور فعلی اشتباه است");
            u.password = r.get("NewPassword");
            return Answer.ok("رمز عبور تغییر کرد");
        });
        routes.put("v12/auth/delete-password", (r, u) -> {
            if (u.password == null || !u.password.equals(r.get("Password")))
                return Answer.error(406, "WRONG_PASSWORD", "رمز عبور اشتباه است");
            // With the password gone, send-mobile-code reports HasPassword false and sends an SMS
            // again.
            u.password = null;
            return Answer.ok("رمز عبور حذف شد");
        });

        // sync: the device sends its changes and deletions; the server keeps the union per user
        routes.put("v0/sync/sync-data", (r, u) -> {
            // Each sync uses up one stamp.
            if (!validCode(r.get("code")))
                return badCode();
            JsonObject sent = r.json("data");
            // Array groups are merged by syncKey, and other values and "Delete" are skipped here.
            // Deletes run afterwards, so an item sent and deleted in the same request ends
            // deleted.
            for (Map.Entry<String, JsonElement> part : sent.entrySet()) {
                if (part.getKey().equals("Delete") || !part.getValue().isJsonArray())
                    continue;
                Map<String, JsonElement> kept = u.sync.computeIfAbsent(part.getKey(), k -> new LinkedHashMap<>());
                for (JsonElement item : part.getValue().getAsJsonArray())
                    kept.put(syncKey(item), item);
            }
            if (sent.has("Delete"))
                for (JsonElement gone : sent.getAsJsonArray("Delete")) {
                    // The Id must equal the key the item was stored under. An item holding
                    // IdServer "9" and Id "5" is kept under "9", so a delete of Id "5" leaves it.
                    Map<String, JsonElement> kept = u.sync.get(gone.getAsJsonObject().get("Model").getAsString());
                    if (kept != null)
                        kept.remove(gone.getAsJsonObject().get("Id").getAsString());
                }
            // Answers with everything stored for the user after the merge, not just the items
            // sent.
            return Answer.ok(syncData(u, false));
        });
        routes.put("v0/sync/get-user-data", (r, u) -> Answer.ok(syncData(u, false)));
        routes.put("v0/sync/get-user-investment-data", (r, u) -> Answer.ok(syncData(u, true)));

        // wallet
        routes.put("v5/account/get-vaccount-balance", (r, u) -> Answer.ok(String.valueOf(u.balance)));
        routes.put("v5/account/get-vaccount-info", (r, u) -> Answer.ok(accountInfo(u)));
        routes.put("v5/account/init", (r, u) -> {
            // A missing amount counts as 0 and is refused, as is any negative amount.
            long amount = r.json("data").has("amount") ? r.json("data").get("amount").getAsLong() : 0;
            if (amount <= 0)
                return Answer.error(406, "INVALID_PRICE", "مبلغ نامعتبر است");
            // serviceId 0 marks the invoice as a top-up for pay(). The raw data is kept so pay()
            // can read fromService and buy a plan.
            Invoice invoice = invoice(u, amount, 0, r.get("data"));
            JsonObject result = new JsonObject();
            result.addProperty("payUrl", StubServer.baseUrl() + "gateway/pay?invoice=" + invoice.id);
            result.addProperty("inVoiceId", invoice.id);
            result.addProperty("ServiceId", r.getInt("serviceId"));
            return Answer.ok(result);
        });
        BiFunction<Request, User, Answer> report = (r, u) -> {
            // Filters: one service, and "bank" (gateway) or "wallet" (credit) payments; both or neither take all;
            // a Persian date range (startDate, endDate: "yyyy/MM/dd"), either end open when not given.
            boolean bank = "true".equals(r.get("bank")), wallet = "true".equals(r.get("wallet"));
            // Converted to ISO dates so they compare as text with the transactions' Date, which is
            // yyyy-MM-dd.
            String start = r.get("startDate").isEmpty() ? "" : gregorian(r.get("startDate")).toString();
            String end = r.get("endDate").isEmpty() ? "" : gregorian(r.get("endDate")).toString();
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject t : u.transactions)
                if ((r.getInt("serviceId") == 0 || t.get("ServiceId").getAsInt() == r.getInt("serviceId"))
                        && (bank == wallet || t.get("TransactionMethod").getAsString().equals(bank ? "bank" : "wallet"))
                        && (start.isEmpty() || t.get("Date").getAsString().compareTo(start) >= 0)
                        && (end.isEmpty() || t.get("Date").getAsString().compareTo(end) <= 0))
                    chosen.add(t);
            List<JsonObject> page = new ArrayList<>();
            // Ten items per page from the newest: page 1 or lower gives items 0 to 9, page 3 gives
            // 20 to 29, and a page past the end gives an empty array.
            int from = Math.max(0, r.getInt("page") - 1) * 10;
            for (int i = from; i < Math.min(from + 10, chosen.size()); i++)
                page.add(chosen.get(i));
            return Answer.ok(StubServer.array(page));
        };
        routes.put("v11/transaction/report", report);
        BiFunction<Request, User, Answer> transactionResult = (r, u) -> {
            JsonObject t = findTransaction(u, r.get("TransactionId"));
            return t == null ? Answer.error(406, "TRANSACTION_NOT_FOUND", "تراکنش یافت نشد") : Answer.ok(inquiryResult(t));
        };
        routes.put("v11/transaction/result", transactionResult);
        routes.put("v11/transaction/save-feedback", (r, u) -> rate(r, u, "feedback"));
        routes.put("v11/transaction/save-rate", (r, u) -> rate(r, u, "rate"));
        routes.put("v0/service-result-detail", (r, u) -> {
            Invoice invoice = invoices.get(r.get("invoice"));
            // The invoice must belong to the caller, which keeps one user from seeing another's
            // results.
            if (invoice == null || invoice.user != u)
                return Answer.error(406, "INVOICE_NOT_FOUND", "فاکتور یافت نشد");
            if (!invoice.paid)
                return Answer.error(406, "NOT_PAID", "پرداخت انجام نشده است");
            // A paid top-up (serviceId 0) and an invoice without a transaction answer with an
            // empty object; any other paid invoice shows its result screen.
            return invoice.transactionId == null || invoice.serviceId == 0 ? Answer.ok(new JsonObject())
                    : Answer.ok(inquiryResult(findTransaction(u, invoice.transactionId)));
        });
        routes.put("v0/service-result-list", (r, u) -> {
            JsonArray items = new JsonArray();
            // Filters on ServiceId with a capital S, unlike report's serviceId; 0 lists all. Every
            // match is returned, and TotalCount is their number.
            for (JsonObject t : u.transactions)
                if (r.getInt("ServiceId") == 0 || t.get("ServiceId").getAsInt() == r.getInt("ServiceId"))
                    items.add(t);
            JsonObject pagination = new JsonObject();
            pagination.addProperty("TotalCount", items.size());
            JsonObject list = new JsonObject();
            list.add("Data", items);
            list.add("Pagination", pagination);
            return Answer.ok(list);
        });

        // inquiries and paid services
        routes.put("v9/service/info", (r, u) -> {
            JsonObject service = service(r.getInt("serviceId"));
            // Goes through price(), so a top-up shows the chosen package's PricePaid; minPrice is
            // the same value.
            String price = String.valueOf(price(r, r.getInt("serviceId")));
            JsonObject info = new JsonObject();
            info.addProperty("price", price);
            info.addProperty("minPrice", price);
            info.addProperty("needOtp", service.has("needOtp") && service.get("needOtp").getAsBoolean());
            info.addProperty("needConfirmation", false);
            info.addProperty("help", service.get("title").getAsString());
            info.addProperty("imgUrl", "");
            info.addProperty("wallet", String.valueOf(u.balance));
            info.add("factor", factor(service.get("title").getAsString(), price));
            info.add("payList", data.get("payList"));
            info.add("vaccountInfo", accountInfo(u));
            if (service.has("mine")) {
                // the bank session the app reads the user's own cheques from before it pays
                JsonObject auth = new JsonObject();
                auth.addProperty("key", "Authorization");
                // Passes the caller's own token, so the app's cheque read runs under the same
                // session.
                auth.addProperty("value", "Bearer " + r.token);
                JsonArray headers = new JsonArray();
                headers.add(auth);
                JsonObject mine = new JsonObject();
                mine.addProperty("url", StubServer.baseUrl());
                mine.addProperty("method", "GET");
                mine.add("header", headers);
                mine.addProperty("params", "v0/cheque/mine");
                info.add("serviceMineInfo", mine);
            }
            return Answer.ok(info);
        });
        // the user's cheques: each Sayad id the user has inquired about, with its status
        routes.put("v0/cheque/mine", (r, u) -> {
            JsonArray cheques = new JsonArray();
            for (JsonObject t : u.transactions) {
                // Transactions whose Data is not JSON, or that lack the cheque key, are skipped.
                JsonObject asked = t.get("Data").getAsString().startsWith("{")
                        ? StubServer.gson.fromJson(t.get("Data").getAsString(), JsonObject.class) : new JsonObject();
                // the Sayad status inquiry names the id chequeNumber, the other cheque services sayadId
                String key = asked.has("chequeNumber") ? "chequeNumber" : "sayadId";
                // Inquiries that already carried the user's cheques are skipped. An id inquired
                // twice is listed twice.
                if (!asked.has(key) || asked.has("serviceMineResponse"))
                    continue;
                JsonObject statuses = data.getAsJsonObject("facts").getAsJsonObject(key);
                String id = asked.get(key).getAsString();
                // Copied, so adding sayadId does not change the data file's facts.
                JsonObject cheque = (statuses.has(id) ? statuses.get(id) : statuses.get("default")).getAsJsonObject().deepCopy();
                cheque.addProperty("sayadId", id);
                cheques.add(cheque);
            }
            return Answer.ok(cheques);
        });
        // 1001 is the charge service whose transactions this lists.
        routes.put("v2/hybrid/get-last-charge-transactions", (r, u) -> Answer.ok(lastTopUps(u, 1001, "LastChargeTransactions", "LastUsedPhoneNumbersCharge")));
        routes.put("v2/hybrid/get-last-internet-transactions", (r, u) -> {
            // 1002 is the internet package service, which also gets the SIM types.
            JsonObject last = lastTopUps(u, 1002, "LastInternetTransactions", "LastUsedPhoneNumbersInternet");
            last.add("SimTypes", data.get("simTypes"));
            return Answer.ok(last);
        });
        routes.put("v9/service/help", (r, u) -> Answer.ok(service(r.getInt("serviceId"))));
        routes.put("v9/service/otp-request", (r, u) -> {
            // The requestId is only echoed; otp-verify checks the phone's code, not this id.
            String id = "S" + (nextId++);
            sendSms(otpPhone(r, u));
            JsonObject serverData = new JsonObject();
            serverData.addProperty("requestId", id);
            JsonObject otp = new JsonObject();
            otp.addProperty("repeatTime", 120);
            otp.addProperty("needOtp", true);
            otp.addProperty("Auth", true);
            otp.add("serverData", serverData);
            return Answer.ok(otp);
        });
        routes.put("v9/service/otp-verify", (r, u) -> {
            if (!r.get("verifyCode").equals(sms.get(otpPhone(r, u))))
                return Answer.error(406, "WRONG_CODE", "کد وارد شده اشتباه است");
            // Removing the code makes each OTP single use; a second verify with it fails.
            sms.remove(otpPhone(r, u));
            // verified: the payment step goes on with the request the code was sent for
            JsonObject verified = new JsonObject();
            verified.addProperty("Auth", true);
            // Returns the request's serverData unchanged for the payment step.
            verified.add("serverData", r.json("serverData"));
            return Answer.ok(verified);
        });
        routes.put("v9/service/init", (r, u) -> {
            int serviceId = r.getInt("serviceId");
            JsonObject service = service(serviceId);
            // A "bill" service only inquires: bill() records a free transaction, and payment goes
            // through the bill's own link.
            if ("bill".equals(service.has("kind") ? service.get("kind").getAsString() : ""))
                return Answer.ok(bill(u, serviceId, r.json("data")));
            return payService(r, u, serviceId, price(r, serviceId), r.get("data"));
        });
        routes.put("v0/init-pay-request", (r, u) -> {
            JsonObject service = service(r.getInt("ServiceId"));
            // Always opens a gateway invoice at the listed price, whatever payMethod says.
            Invoice invoice = invoice(u, service.get("price").getAsLong(), r.getInt("ServiceId"), r.get("Data"));
            JsonObject result = new JsonObject();
            result.addProperty("NeedAuth", false);
            result.addProperty("PayUrl", StubServer.baseUrl() + "gateway/pay?invoice=" + invoice.id);
            return Answer.ok(result);
        });
        routes.put("v0/check-user-validation", (r, u) -> {
            if (!r.get("NationalCode").matches("\\d{10}") || !r.get("Mobile").matches("09\\d{9}"))
                return Answer.error(406, "INVALID_INPUT", "کد ملی یا موبایل نامعتبر است");
            JsonObject service = service(data.get("validationServiceId").getAsInt());
            long price = service.get("price").getAsLong();
            // The invoice is for price plus a tenth as tax, with integer division: 50000 gives
            // 5000 tax and 55000 in all, and 12345 gives 1234 and 13579.
            Invoice invoice = invoice(u, price + price / 10, data.get("validationServiceId").getAsInt(), r.params.toString());
            JsonObject history = new JsonObject();
            history.addProperty("Mobile", r.get("Mobile"));
            history.addProperty("NationalCode", r.get("NationalCode"));
            history.addProperty("CreateDate", java.time.LocalDate.now().toString());
            history.addProperty("Link", StubServer.baseUrl() + "gateway/pay?invoice=" + invoice.id);
            history.addProperty("Status", false);
            // Newest first. Status stays false until pay() finds this Link's invoice id and sets
            // it true.
            u.validations.add(0, history);
            JsonObject check = new JsonObject();
            check.addProperty("Price", String.valueOf(price));
            check.addProperty("TaxPrice", String.valueOf(price / 10));
            check.addProperty("TotalPrice", String.valueOf(price + price / 10));
            check.addProperty("PaymentLink", history.get("Link").getAsString());
            check.addProperty("ModelOpenUrl", "Chrome");
            return Answer.ok(check);
        });
        // lost or stolen cheques: reported ones are listed in the data file by Sheba and serial
        open.put("v2/lost-cheque/search", (r, u) -> {
            // A leading "IR" is dropped in any case, so "IR12..." and "12..." search the same
            // Sheba.
            String shaba = r.get("ShabaNumber").replaceFirst("^(?i)IR", ""), serial = r.get("SerialNumber");
            JsonObject result = new JsonObject();
            result.add("SearchResult", new JsonObject());
            // -2 for a Sheba that is not 24 digits, -3 for a serial under 4 digits, otherwise 1.
            // The search runs either way, and the last matching item wins.
            result.addProperty("Status", !shaba.matches("\\d{24}") ? -2 : !serial.matches("\\d{4,}") ? -3 : 1);
            result.addProperty("FoundResult", 0);
            for (JsonElement item : data.getAsJsonArray("lostCheques"))
                if (item.getAsJsonObject().get("ShabaNumber").getAsString().equals(shaba)
                        && item.getAsJsonObject().get("SerialNumber").getAsString().equals(serial)) {
                    result.addProperty("FoundResult", 1);
                    result.add("SearchResult", item);
                }
            return Answer.ok(result);
        });
        routes.put("v0/user-validation-report", (r, u) -> {
            JsonObject page = new JsonObject();
            // Every validation is returned whatever the page; the page field only reports the
            // number asked, at least 1.
            page.add("data", StubServer.array(u.validations));
            JsonObject pagination = new JsonObject();
            pagination.addProperty("page", Math.max(1, r.getInt("page")));
            pagination.addProperty("pageSize", 10);
            pagination.addProperty("count", u.validations.size());
            pagination.addProperty("totalCount", u.validations.size());
            page.add("pagination", pagination);
            return Answer.ok(page);
        });

        // bill contacts: each inquired bill is kept for the user
        routes.put("v8/bill/get-bill-list-contact", (r, u) -> {
            JsonArray list = new JsonArray();
            // Plate contacts share this list, so asking for service 167 or 168 returns the user's
            // plates.
            for (JsonObject c : u.contacts)
                if (c.get("ServiceId").getAsInt() == r.getInt("serviceId"))
                    list.add(c);
            return Answer.ok(list);
        });
        routes.put("v8/bill/delete-bill-list-contact", (r, u) -> {
            JsonObject c = contact(u, r.get("userBillContactId"));
            // Only the caller's own contacts can be found; the removed contact is returned.
            if (c == null)
                return Answer.error(406, "CONTACT_NOT_FOUND", "مخاطب یافت نشد");
            u.contacts.remove(c);
            return Answer.ok(c);
        });
        routes.put("v8/bill/update-bill-list-contact", (r, u) -> {
            JsonObject c = contact(u, r.get("userBillContactId"));
            // An empty title gives the same CONTACT_NOT_FOUND error as an unknown id.
            if (c == null || r.get("title").trim().isEmpty())
                return Answer.error(406, "CONTACT_NOT_FOUND", "مخاطب یافت نشد");
            c.addProperty("Title", r.get("title"));
            return Answer.ok(c);
        });

        // one bank, loan or deposit of the bank list, by its type and id
        routes.put("v0/bank/get-list-detail", (r, u) -> {
            String type = r.get("Type");
            // Type "Bank" matches on BankId and "Loan" on VamId; any other type matches on
            // DepositId in the array named by the type.
            String idField = type.equals("Bank") ? "BankId" : type.equals("Loan") ? "VamId" : "DepositId";
            for (JsonElement item : data.getAsJsonObject("static").getAsJsonObject("v0/bank/get-list").getAsJsonArray(type))
                if (item.getAsJsonObject().get(idField).getAsInt() == r.getInt("ObjectId"))
                    return Answer.ok(item);
            return Answer.error(406, "NOT_FOUND", "موردی یافت نشد");
        });

        // Sayad cheques: accept, transfer and register, each an inquiry that is then paid for
        routes.put("v5/sayad-accept/help", (r, u) -> Answer.ok(sayadHelp(u, data.get("acceptServiceId").getAsInt())));
        routes.put("v5/sayad-transfer/help", (r, u) -> Answer.ok(sayadHelp(u, r.getInt("serviceId"))));
        routes.put("v5/sayad-accept/inquiry", (r, u) -> sayadInquiry(r, u, "sayadChequeAcceptId", data.get("acceptServiceId").getAsInt()));
        routes.put("v5/sayad-transfer/inquiry", (r, u) -> sayadInquiry(r, u, "sayadChequeTransferId", r.getInt("serviceId")));
        routes.put("v5/sayad-accept/inquiry-by-sale-process", (r, u) -> sayadInquiry(r, u, "sayadChequeAcceptId", data.get("acceptServiceId").getAsInt()));
        // The sale-process transfer uses the data file's transferServiceId, not the request's
        // serviceId.
        routes.put("v5/sayad-transfer/inquiry-by-sale-process", (r, u) -> sayadInquiry(r, u, "sayadChequeTransferId", data.get("transferServiceId").getAsInt()));
        // Each path reads the pending request's id from its own parameter name, the one that
        // sayadInquiry answered with.
        routes.put("v5/sayad-accept/activate", (r, u) -> sayadActivate(r, u, r.get("sayadChequeAcceptId")));
        routes.put("v5/sayad-transfer/activate", (r, u) -> sayadActivate(r, u, r.get("sayadChequeTransferId")));
        routes.put("v5/sayad-accept/list-customer", (r, u) -> Answer.ok(StubServer.array(u.customers)));
        routes.put("v5/sayad-accept/add-customer", (r, u) -> {
            // Ten or eleven digits, the two identifier lengths this screen accepts.
            if (!r.get("nationalCode").matches("\\d{10,11}"))
                return Answer.error(406, "INVALID_NATIONAL_CODE", "شناسه نامعتبر است");
            JsonObject c = new JsonObject();
            c.addProperty("id", String.valueOf(nextId++));
            for (String key : new String[]{"idType", "firstName", "lastName", "nationalCode"})
                c.addProperty(key, r.get(key));
            u.customers.add(c);
            return Answer.ok(StubServer.array(u.customers));
        });
        routes.put("v5/sayad-accept/delete-customer", (r, u) -> {
            // An unknown id leaves the list as it is and still succeeds.
            u.customers.removeIf(c -> c.get("id").getAsString().equals(r.get("id")));
            return Answer.ok(StubServer.array(u.customers));
        });
        routes.put("v7/sayad-register/info", (r, u) -> {
            JsonObject info = data.getAsJsonObject("registerInfo").deepCopy();
            info.add("reasonList", data.get("reasons"));
            info.addProperty("vBalance", String.valueOf(u.balance));
            info.add("vaccountInfo", accountInfo(u));
            return Answer.ok(info);
        });
        routes.put("v7/sayad-register/register-cheque", (r, u) -> {
            JsonObject cheque = r.json("Data");
            if (!cheque.has("sayadId") && !cheque.has("SayadId"))
                return Answer.error(406, "INVALID_CHEQUE", "شناسه صیادی وارد نشده است");
            // With no Reason the check passes. Otherwise Reason must equal some Value as a JSON
            // value, so the string "1" does not match the number 1.
            boolean knownReason = !cheque.has("Reason");
            for (JsonElement reason : data.getAsJsonArray("reasons"))
                knownReason |= reason.getAsJsonObject().get("Value").equals(cheque.get("Reason"));
            if (!knownReason)
                return Answer.error(406, "INVALID_REASON", "بابت چک نامعتبر است");
            String id = "G" + (nextId++);
            requests.put(id, cheque);
            sendSms(u.mobile);
            return Answer.ok(registration(id, false, null));
        });
        routes.put("v7/sayad-register/repeat-otp", (r, u) -> {
            // A new code overwrites the one sent earlier, so only the latest verifies.
            if (!requests.containsKey(r.get("ServerData")))
                return Answer.error(406, "REQUEST_NOT_FOUND", "درخواست یافت نشد");
            sendSms(u.mobile);
            return Answer.ok(registration(r.get("ServerData"), false, null));
        });
        routes.put("v7/sayad-register/verify-otp", (r, u) -> {
            JsonObject cheque = requests.get(r.get("ServerData"));
            if (cheque == null)
                return Answer.error(406, "REQUEST_NOT_FOUND", "درخواست یافت نشد");
            // A wrong code or a low balance keeps the request pending, so the user can retry; it
            // is removed only after payment.
            if (!r.get("VerifyCode").equals(sms.get(u.mobile)))
                return Answer.error(406, "WRONG_CODE", "کد وارد شده اشتباه است");
            long price = data.getAsJsonObject("registerInfo").get("totalPrice").getAsLong();
            if (u.balance < price)
                return Answer.error(406, "LOW_BALANCE", "موجودی کیف پول کافی نیست");
            u.balance -= price;
            requests.remove(r.get("ServerData"));
            String tid = transaction(u, data.get("registerServiceId").getAsInt(), "ثبت چک", price, "-", "wallet", cheque.toString());
            return Answer.ok(registration(r.get("ServerData"), true, tid));
        });

        // traffic fines: plates and fines come from the data file
        routes.put("v9/rahvar/otp-request", (r, u) -> {
            // An empty Mobile sends the code to the user's own number; otp-verify picks the phone
            // the same way.
            sendSms(r.get("Mobile").isEmpty() ? u.mobile : r.get("Mobile"));
            JsonObject result = new JsonObject();
            result.addProperty("repeatTime", 120);
            return Answer.ok(result);
        });
        routes.put("v9/rahvar/otp-verify", (r, u) -> {
            String mobile = r.get("Mobile").isEmpty() ? u.mobile : r.get("Mobile");
            // The code is not removed, so it can be verified more than once.
            if (!r.get("VerifyCode").equals(sms.get(mobile)))
                return Answer.error(406, "WRONG_CODE", "کد وارد شده اشتباه است");
            return Answer.ok(new JsonObject());
        });
        // The offered inquiries of a plate kind (car 167, motorcycle 168) and the user's inquired plates.
        routes.put("v9/rahvar/info", (r, u) -> {
            // Any Type other than "motor" means a car (167).
            int kind = "motor".equals(r.get("Type")) ? 168 : 167;
            JsonObject info = new JsonObject();
            info.addProperty("SelectedServiceId", kind);
            info.addProperty("wallet", u.balance);
            info.add("VaccountInfo", accountInfo(u));
            JsonArray services = new JsonArray();
            for (JsonElement id : data.getAsJsonObject("rahvarServices").getAsJsonArray(String.valueOf(kind))) {
                JsonObject service = service(id.getAsInt()), option = new JsonObject();
                option.addProperty("serviceId", id.getAsInt());
                option.addProperty("price", service.get("price").getAsInt());
                option.addProperty("title", service.get("title").getAsString());
                option.addProperty("description", "");
                option.add("factor", factor(service.get("title").getAsString(), service.get("price").getAsString()));
                services.add(option);
            }
            info.add("ServicesInfo", services);
            JsonArray history = new JsonArray();
            for (JsonObject c : u.contacts)
                if (c.get("ServiceId").getAsInt() == kind)
                    history.add(c);
            info.add("History", history);
            return Answer.ok(info);
        });
        routes.put("v9/rahvar/inquiry", (r, u) -> {
            // The plate is the four parts joined without separators, for example "12" + "B" +
            // "345" + "67" gives "12B34567". It is the key of the plate's contact and of its fines
            // in the data file.
            String plate = r.get("LeftNum") + r.get("AlphaNum") + r.get("RightNum") + r.get("IrNum");
            JsonObject request = new JsonObject();
            request.addProperty("plate", plate);
            for (String key : new String[]{"LeftNum", "AlphaNum", "RightNum", "IrNum", "NationalId"})
                request.addProperty(key, r.get(key));
            int serviceId = r.getInt("ServiceId");
            // The inquiry is kept under its plate kind, as the app's history filters it (167 car, 168 motorcycle).
            int kind = data.getAsJsonObject("rahvarServices").getAsJsonArray("168").contains(new com.google.gson.JsonPrimitive(serviceId)) ? 168 : 167;
            long price = service(serviceId).get("price").getAsLong();
            if (u.balance < price)
                return Answer.error(406, "LOW_BALANCE", "موجودی کیف پول کافی نیست");
            u.balance -= price;
            // The transaction's ServiceId is the plate kind, not the service asked. The "Pelak"
            // field is added to the request only afterwards, so it is in the contact's Info but
            // not in this transaction's Data.
            String tid = transaction(u, kind, service(serviceId).get("title").getAsString(), price, "-", "wallet", request.toString());
            boolean known = false;
            // A plate already kept for this kind adds no second contact.
            for (JsonObject c : u.contacts)
                known |= c.get("ServiceKey").getAsString().equals(plate) && c.get("ServiceId").getAsInt() == kind;
            if (!known) {
                JsonObject c = new JsonObject();
                c.addProperty("UserBillContactId", String.valueOf(nextId++));
                c.addProperty("ServiceKey", plate);
                c.addProperty("Title", plate);
                c.addProperty("ServiceId", kind);
                request.addProperty("Pelak", plate);
                c.add("Info", request);
                u.contacts.add(c);
            }
            JsonObject result = new JsonObject();
            result.addProperty("TransactionId", tid);
            result.addProperty("ServiceId", String.valueOf(kind));
            return Answer.ok(result);
        });
        // The fines of the inquired plate (from the data file), each payable at the gateway, and their total.
        routes.put("v9/rahvar/show-detail", (r, u) -> {
            JsonObject t = findTransaction(u, r.get("TransactionId"));
            if (t == null)
                return Answer.error(406, "TRANSACTION_NOT_FOUND", "تراکنش یافت نشد");
            // The Data is always JSON here, because only rahvar/inquiry records 167 and 168
            // transactions with a plate.
            JsonObject asked = StubServer.gson.fromJson(t.get("Data").getAsString(), JsonObject.class);
            JsonObject all = data.getAsJsonObject("fines");
            String plate = asked.get("plate").getAsString();
            // A deep copy, so the Status and PayUrl set below never change the data file.
            JsonArray fines = (all.has(plate) ? all.get(plate) : all.get("default")).getAsJsonArray().deepCopy();
            long total = 0;
            for (JsonElement f : fines) {
                JsonObject fine = f.getAsJsonObject();
                String key = "fine " + plate + " " + fine.get("TrafficFineId").getAsString();
                boolean paid = false;
                for (Invoice i : invoices.values())
                    paid |= i.paid && i.user == u && key.equals(i.data);
                fine.addProperty("Status", paid ? 1 : 2);
                // Each call opens a new invoice for every unpaid fine. Example: fines of 100 and
                // 200 with the first paid give statuses 1 and 2 and a total of 200.
                if (!paid) {
                    total += fine.get("Amount").getAsLong();
                    fine.addProperty("PayUrl", StubServer.baseUrl() + "gateway/pay?invoice=" + invoice(u, fine.get("Amount").getAsLong(), t.get("ServiceId").getAsInt(), key).id);
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("Pelak", plate);
            info.addProperty("TotalAmount", total);
            info.add("Fines", fines);
            info.addProperty("PayUrl", "");
            JsonObject button = new JsonObject();
            button.addProperty("BtnTitle", "استعلام دوباره");
            JsonObject result = new JsonObject();
            result.addProperty("Status", 1);
            result.addProperty("Title", t.get("ServiceName").getAsString());
            result.addProperty("InquiryDate", t.get("Date").getAsString());
            StringBuilder print = new StringBuilder("%PDF-1.4\n% " + plate + " " + total + "\n");
            for (JsonElement f : fines)
                print.append("% ").append(f.getAsJsonObject().get("TrafficFineId").getAsString()).append(" ").append(f.getAsJsonObject().get("Amount").getAsString()).append("\n");
            // A minimal PDF text with one comment line per fine, kept under the transaction id;
            // each call overwrites it.
            prints.put(r.get("TransactionId"), print.append("%%EOF\n").toString());
            result.addProperty("PrintUrl", StubServer.baseUrl() + "files/print?id=" + r.get("TransactionId"));
            result.addProperty("ExtFile", "pdf");
            result.add("PelakDetails", asked);
            result.add("Inquiryinfo", info);
            result.add("BtnConfigPrimary", button);
            return Answer.ok(result);
        });
        // A fine's camera image: its fee, then, paid from the wallet, the image's address and the plate.
        routes.put("v9/rahvar/image-info", (r, u) -> {
            JsonObject image = data.getAsJsonObject("fineImage");
            JsonObject result = new JsonObject();
            result.addProperty("serviceId", image.get("serviceId").getAsInt());
            result.addProperty("price", image.get("price").getAsLong());
            result.add("factor", factor(image.get("title").getAsString(), image.get("price").getAsString()));
            result.add("VaccountInfo", accountInfo(u));
            result.addProperty("wallet", u.balance);
            result.addProperty("title", image.get("title").getAsString());
            return Answer.ok(result);
        });
        routes.put("v9/rahvar/inquiry-image", (r, u) -> {
            JsonObject image = data.getAsJsonObject("fineImage"), plate = null;
            // When several contacts share the key, the last one wins; a bill contact with the same
            // key can match too.
            for (JsonObject c : u.contacts)
                if (c.get("ServiceKey").getAsString().equals(r.get("Pelak")))
                    plate = c.getAsJsonObject("Info");
            if (plate == null)
                return Answer.error(406, "PLATE_NOT_FOUND", "پلاک یافت نشد");
            long price = image.get("price").getAsLong();
            if (u.balance < price)
                return Answer.error(406, "LOW_BALANCE", "موجودی کیف پول کافی نیست");
            u.balance -= price;
            transaction(u, image.get("serviceId").getAsInt(), image.get("title").getAsString(), price, "-", "wallet", r.params.toString());
            JsonObject result = new JsonObject();
            // Builds a link to files/image with the fine id, which picks the drawn pixel.
            result.addProperty("ImageUrl", StubServer.baseUrl() + "files/image?fine=" + r.getInt("TrafficFineId"));
            result.add("PelakDetails", plate);
            result.addProperty("TrafficFineId", r.getInt("TrafficFineId"));
            return Answer.ok(result);
        });
    }

    /** The paths of the Compose part's own client: subscriptions, price prediction, voucher inquiry. */
    void composeRoutes() {
        routes.put("v11/package/service-price", (r, u) -> {
            JsonObject plan = data.getAsJsonObject("subscriptionPlan").deepCopy();
            plan.addProperty("wallet", u.balance);
            plan.add("VaccountInfo", accountInfo(u));
            return Answer.ok(plan);
        });
        routes.put("v11/package/verify-discount", (r, u) -> {
            JsonObject discounts = data.getAsJsonObject("discounts");
            // discounts maps a code to a percent taken off the plan price. Example: 200000 at 15
            // gives 30000 off and 170000 to pay.
            long price = planPrice(r.getInt("serviceId"));
            JsonObject result = new JsonObject();
            boolean known = discounts.has(r.get("discountCode"));
            // An unknown code answers error true with nothing taken off, still as a 200 answer.
            long off = known ? price * discounts.get(r.get("discountCode")).getAsLong() / 100 : 0;
            result.addProperty("error", !known);
            result.addProperty("msg", known ? "کد تخفیف اعمال شد" : "کد تخفیف نامعتبر است");
            result.addProperty("discountAmount", off);
            result.addProperty("finalPrice", price - off);
            return Answer.ok(result);
        });
        routes.put("v11/package/buy", (r, u) -> {
            JsonObject discounts = data.getAsJsonObject("discounts");
            long price = planPrice(r.getInt("serviceId"));
            if (discounts.has(r.get("discountCode")))
                price -= price * discounts.get(r.get("discountCode")).getAsLong() / 100;
            // Stores the request parameters in their Map text form, not JSON, so inquiryResult and
            // pay() find no JSON in this data.
            Answer paid = payService(r, u, r.getInt("serviceId"), price, r.params.toString());
            // Paid from the wallet now; a gateway invoice grants it once paid (pay).
            if (paid.status == 200 && (WALLET.equals(r.get("payMethod")) || r.get("payMethod").isEmpty()))
                u.subscriptions.add(subscription(r.getInt("serviceId"), 30));
            return paid;
        });
        routes.put("v11/package/start-free", (r, u) -> {
            if (!u.trialGranted)
                return Answer.error(406, "FREE_NOT_GRANTED", "هدیه ۷ روزه برای شما فعال نشده است");
            if (u.freeUsed)
                return Answer.error(406, "FREE_USED", "اشتراک رایگان قبلا استفاده شده است");
            u.freeUsed = true;
            // Always grants the first plan of ServicesInfo, for 7 days.
            u.subscriptions.add(subscription(data.getAsJsonObject("subscriptionPlan").getAsJsonArray("ServicesInfo").get(0).getAsJsonObject().get("serviceId").getAsInt(), 7));
            return Answer.ok(new JsonObject());
        });
        routes.put("v11/package/dashboard-info", (r, u) -> {
            JsonObject result = data.getAsJsonObject("subscriptionDashboard").deepCopy();
            JsonArray ids = new JsonArray();
            for (JsonObject sub : u.subscriptions)
                ids.add(sub.get("serviceId"));
            result.add("serviceIds", ids);
            result.add("subscriptions", StubServer.array(u.subscriptions));
            return Answer.ok(result);
        });
        routes.put("v11/ai/add-comment", (r, u) -> {
            if (r.get("Comment").trim().isEmpty())
                return Answer.error(406, "EMPTY_COMMENT", "متن نظر خالی است");
            JsonObject comment = new JsonObject();
            // The id comes from nextId; kind "ai" keeps these apart from ratings and contact
            // messages.
            comment.addProperty("AICommentId", nextId++);
            comment.addProperty("Comment", r.get("Comment"));
            comment.addProperty("NickName", r.get("NickName"));
            comment.addProperty("Avatar", "");
            comment.addProperty("UserIdRef", u.userId);
            comment.addProperty("CreateDate", java.time.LocalDate.now().toString());
            comment.addProperty("kind", "ai");
            comments.add(comment);
            return Answer.ok(new JsonObject());
        });
        routes.put("v11/ai/comments", (r, u) -> {
            List<JsonObject> ai = new ArrayList<>();
            for (JsonObject c : comments)
                if (c.has("kind") && c.get("kind").getAsString().equals("ai"))
                    ai.add(0, c);
            // Both are at least 1. Example: 25 comments, limit 10, page 3 give items 20 to 24 and
            // a pageCount of 3; a page past the end gives an empty list.
            int limit = Math.max(1, r.getInt("limit")), page = Math.max(1, r.getInt("page"));
            JsonObject result = new JsonObject();
            result.add("items", StubServer.array(ai.subList(Math.min(ai.size(), (page - 1) * limit), Math.min(ai.size(), page * limit))));
            JsonObject pagination = new JsonObject();
            pagination.addProperty("totalCount", ai.size());
            pagination.addProperty("pageSize", limit);
            pagination.addProperty("pageCount", (ai.size() + limit - 1) / limit);
            pagination.addProperty("currentPage", page);
            result.add("pagination", pagination);
            return Answer.ok(result);
        });
        routes.put("v11/ai/calculation", (r, u) -> {
            long amount;
            try {
                // Thousands commas are removed first, so "1,000,000" parses; anything else not a
                // whole number gives 406.
                amount = Long.parseLong(r.get("amount").replace(",", ""));
            } catch (NumberFormatException e) {
                return Answer.error(406, "INVALID_AMOUNT", "مبلغ نامعتبر است");
            }
            JsonObject prediction = data.getAsJsonObject("prediction");
            JsonObject result = new JsonObject();
            result.addProperty("title", r.get("currency"));
            // Integer math: 1000000 at a percent of 12 gives 120000.
            result.addProperty("potentialProfit", amount * prediction.get("percent").getAsLong() / 100);
            result.add("returnInvestment", new JsonArray());
            result.add("returnCapitalTrend", new JsonArray());
            return Answer.ok(result);
        });
        routes.put("v11/kalabarg/receive-request", (r, u) -> {
            // Without a mobile in data the code goes to the user's own number; the OTP check picks
            // the number the same way.
            String mobile = r.json("data").has("mobile") ? r.json("data").get("mobile").getAsString() : u.mobile;
            sendSms(mobile);
            JsonObject result = new JsonObject();
            result.addProperty("status", true);
            result.addProperty("mobile", mobile);
            result.addProperty("otpLength", 4);
            return Answer.ok(result);
        });
        routes.put("v11/kalabarg/receive-request-otp", (r, u) -> {
            JsonObject asked = r.json("data");
            String mobile = asked.has("mobile") ? asked.get("mobile").getAsString() : u.mobile;
            String code = asked.has("otp") ? asked.get("otp").getAsString() : "";
            JsonObject result = new JsonObject();
            // The code is not removed on success. Each success issues a new "K" token.
            boolean ok = code.equals(sms.get(mobile));
            result.addProperty("status", ok);
            result.addProperty("message", ok ? "" : "کد وارد شده اشتباه است");
            if (ok) {
                JsonObject service = service(data.get("voucherServiceId").getAsInt());
                JsonObject serviceData = new JsonObject();
                serviceData.addProperty("bottomSheetTitle", service.get("title").getAsString());
                serviceData.add("VaccountInfo", accountInfo(u));
                serviceData.addProperty("wallet", u.balance);
                serviceData.addProperty("price", service.get("price").getAsLong());
                JsonObject info = new JsonObject();
                info.add("factor", factor(service.get("title").getAsString(), service.get("price").getAsString()));
                serviceData.add("ServicesInfo", info);
                result.addProperty("token", "K" + (nextId++));
                result.add("serviceData", serviceData);
            }
            return Answer.ok(result);
        });
        routes.put("v11/ai/tab-info", (r, u) -> {
            JsonObject tabs = data.getAsJsonObject("tabInfo");
            boolean subscribed = hasSubscription(u);
            JsonObject result = tabs.getAsJsonObject("template").deepCopy();
            // Asking in rial multiplies the realtime price and each range's realPrice by ten.
            long scale = r.get("currency").equals("rial") ? 10 : 1;
            result.addProperty("hasSubscription", subscribed);
            result.addProperty("realtimePrice", String.valueOf(tabs.get("realtimePrice").getAsLong() * scale));
            result.addProperty("cacheUpdateTime", java.time.LocalTime.now().withNano(0).toString());
            result.addProperty("cacheTime", System.currentTimeMillis() / 1000 + tabs.get("cacheSeconds").getAsLong());
            JsonArray ranges = new JsonArray();
            for (JsonElement e : tabs.getAsJsonArray("chartRange")) {
                JsonObject range = e.getAsJsonObject().deepCopy();
                // remove() takes "free" out of the copy and returns it. A range is locked unless
                // the user has a live subscription or the range is free.
                range.addProperty("locked", !subscribed && !range.remove("free").getAsBoolean());
                range.addProperty("realPrice", range.get("realPrice").getAsLong() * scale);
                ranges.add(range);
            }
            result.add("chartRange", ranges);
            JsonObject calculation = result.getAsJsonObject("calculation");
            // Without a live subscription accessDay is 0.
            calculation.addProperty("accessDay", subscribed ? tabs.get("accessDay").getAsInt() : 0);
            calculation.addProperty("defaultDate", java.time.LocalDate.now().toString());
            List<JsonObject> ai = new ArrayList<>();
            for (JsonObject c : comments)
                if (c.has("kind") && c.get("kind").getAsString().equals("ai"))
                    ai.add(0, c);
            // From here on, the name comments means the template's comments object, not the shared
            // list field.
            JsonObject comments = result.getAsJsonObject("comments");
            // Up to the 10 newest AI comments, matching page 1 of the ai/comments route.
            comments.add("items", StubServer.array(ai.subList(0, Math.min(ai.size(), 10))));
            comments.addProperty("CountOfComments", ai.size());
            JsonObject pagination = new JsonObject();
            pagination.addProperty("totalCount", ai.size());
            pagination.addProperty("pageSize", 10);
            pagination.addProperty("pageCount", (ai.size() + 9) / 10);
            pagination.addProperty("currentPage", 1);
            comments.add("pagination", pagination);
            return Answer.ok(result);
        });
        routes.put("v11/kalabarg/info", (r, u) -> {
            JsonObject info = data.getAsJsonObject("voucherProvider").deepCopy();
            for (String key : new String[]{"url", "otpUrl", "finalUrl"})
                info.addProperty(key, StubServer.baseUrl() + info.get(key).getAsString());
            return Answer.ok(info);
        });
        // The voucher provider's own calls, which the app makes at the addresses that kalabarg/info gives.
        open.put("voucher/request", (r, u) -> {
            JsonObject result = new JsonObject();
            result.addProperty("mobile", r.get("mobile"));
            return Answer.raw(result);
        });
        open.put("voucher/verify", (r, u) -> {
            JsonObject result = new JsonObject();
            result.addProperty("mobile", r.get("mobile"));
            result.addProperty("otp", r.get("otp"));
            return Answer.raw(result);
        });
        open.put("voucher/invoice", (r, u) -> {
            JsonObject result = new JsonObject();
            // A request without a token answers with an empty token string.
            result.addProperty("token", r.token == null ? "" : r.token);
            result.addProperty("amount", service(data.get("voucherServiceId").getAsInt()).get("price").getAsLong());
            return Answer.raw(result);
        });
        routes.put("v11/kalabarg/buy", (r, u) -> {
            int serviceId = data.get("voucherServiceId").getAsInt();
            // Paid like any service, at the voucher's listed price.
            return payService(r, u, serviceId, service(serviceId).get("price").getAsLong(), r.get("data"));
        });
    }

    /** What the app shows and the data file holds: messages and their unread counts, news by page, menu links, contracts, helps, labels. */
    void contentRoutes() {
        // Both sections are read once when the routes are built, so the data file must have them
        // at startup.
        JsonObject notify = data.getAsJsonObject("notify"), news = data.getAsJsonObject("news").getAsJsonObject("categories");
        // The app sends every message click it keeps (rows whose syncData names the notificationId): those are read.
        routes.put("v9/notify/get-count", (r, u) -> {
            // The app's list of clicks, as a JSON string. Any non-array value marks nothing read.
            JsonElement clicks = com.google.gson.JsonParser.parseString(r.get("notifiesClick"));
            for (JsonElement click : clicks.isJsonArray() ? clicks.getAsJsonArray() : new JsonArray()) {
                JsonObject opened = StubServer.gson.fromJson(click.getAsJsonObject().get("syncData").getAsString(), JsonObject.class);
                if (opened.has("notificationId"))
                    u.read.add(opened.get("notificationId").getAsString());
            }
            JsonArray categories = new JsonArray();
            for (Map.Entry<String, JsonElement> e : notify.entrySet()) {
                int unread = 0;
                for (JsonElement m : e.getValue().getAsJsonObject().getAsJsonArray("messages"))
                    unread += u.read.contains(m.getAsJsonObject().get("userFireBaseNotificationId").getAsString()) ? 0 : 1;
                JsonObject category = new JsonObject();
                // The notify keys must be numeric strings, since each becomes an int categoryId.
                category.addProperty("categoryId", Integer.parseInt(e.getKey()));
                category.addProperty("categoryTitle", e.getValue().getAsJsonObject().get("title").getAsString());
                category.addProperty("count", unread);
                categories.add(category);
            }
            JsonObject result = new JsonObject();
            result.add("categories", categories);
            // The server's dialogs, each on its screen (a Compose route or an activity's simple name), with its banner here.
            JsonArray dialogs = data.getAsJsonArray("dialogs").deepCopy();
            for (JsonElement d : dialogs)
                d.getAsJsonObject().addProperty("BannerUrl", StubServer.baseUrl() + "dialog/banner?id=" + d.getAsJsonObject().get("Id").getAsString());
            result.add("DialogConfig", dialogs);
            result.addProperty("userId", String.valueOf(u.userId));
            result.addProperty("intro", false);
            return Answer.ok(result);
        });
        routes.put("v9/notify/get-message", (r, u) -> {
            // An unknown category gives 406.
            if (!notify.has(r.get("CategoryIdRef")))
                return Answer.error(406, "CATEGORY_NOT_FOUND", "دسته پیام یافت نشد");
            JsonArray messages = new JsonArray();
            for (JsonElement m : notify.getAsJsonObject(r.get("CategoryIdRef")).getAsJsonArray("messages")) {
                JsonObject message = m.getAsJsonObject().deepCopy();
                // 0 unread, 2 read
                message.addProperty("readStatus", u.read.contains(message.get("userFireBaseNotificationId").getAsString()) ? 2 : 0);
                messages.add(message);
            }
            return Answer.ok(messages);
        });
        routes.put("v4/news/categories", (r, u) -> {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonElement> e : news.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", e.getKey());
                item.addProperty("name", e.getValue().getAsJsonObject().get("name").getAsString());
                items.add(item);
            }
            JsonObject result = new JsonObject();
            result.addProperty("countItems", items.size());
            // Every category is on a single page.
            result.addProperty("countPages", 1);
            result.addProperty("perPage", items.size());
            result.add("items", items);
            return Answer.ok(result);
        });
        routes.put("v4/news/posts", (r, u) -> {
            if (!news.has(r.get("category")))
                return Answer.error(406, "CATEGORY_NOT_FOUND", "دسته خبر یافت نشد");
            JsonArray posts = news.getAsJsonObject(r.get("category")).getAsJsonArray("posts"), items = new JsonArray();
            int perPage = data.getAsJsonObject("news").get("perPage").getAsInt(), page = Math.max(1, r.getInt("page"));
            // A window of perPage posts: with perPage 5, page 2 gives posts 5 to 9. A page past
            // the end gives no items but the same counts.
            for (int i = (page - 1) * perPage; i < Math.min(page * perPage, posts.size()); i++) {
                JsonObject post = posts.get(i).getAsJsonObject().deepCopy();
                post.addProperty("link", StubServer.baseUrl() + "news/post?id=" + post.get("id").getAsString());
                items.add(post);
            }
            JsonObject result = new JsonObject();
            result.addProperty("category", r.get("category"));
            result.addProperty("page", page);
            result.addProperty("perPage", perPage);
            result.addProperty("countItems", posts.size());
            result.addProperty("countPages", (posts.size() + perPage - 1) / perPage);
            result.add("items", items);
            return Answer.ok(result);
        });
        // A post's page, which its link opens.
        open.put("news/post", (r, u) -> {
            // Searches all categories and serves the first post with that id.
            for (Map.Entry<String, JsonElement> e : news.entrySet())
                for (JsonElement p : e.getValue().getAsJsonObject().getAsJsonArray("posts"))
                    if (p.getAsJsonObject().get("id").getAsString().equals(r.get("id")))
                        return Answer.html("<h1>" + p.getAsJsonObject().get("title").getAsString() + "</h1><p>" + p.getAsJsonObject().get("excerpt").getAsString() + "</p>");
            return Answer.error(404, "NOT_FOUND", "not found");
        });
        // The Sayad bank list of data.json, each bank with the address of its page here.
        JsonObject sayadBanks = data.getAsJsonObject("static").getAsJsonObject("v0/bank/sayad-bank-list");
        routes.put("v0/bank/sayad-bank-list", (r, u) -> {
            JsonObject result = sayadBanks.deepCopy();
            for (JsonElement bank : result.getAsJsonObject("SayadBank").getAsJsonArray("listBank"))
                bank.getAsJsonObject().addProperty("link", StubServer.baseUrl() + "sayad-bank/page?id=" + bank.getAsJsonObject().get("id").getAsString());
            return Answer.ok(result);
        });
        // A bank's page for its Sayad cheques, which its link opens.
        open.put("sayad-bank/page", (r, u) -> {
            for (JsonElement b : sayadBanks.getAsJsonObject("SayadBank").getAsJsonArray("listBank"))
                if (b.getAsJsonObject().get("id").getAsString().equals(r.get("id")))
                    return Answer.html("<h1>" + b.getAsJsonObject().get("name").getAsString() + "</h1><p>" + b.getAsJsonObject().get("page").getAsString() + "</p>");
            return Answer.error(404, "NOT_FOUND", "not found");
        });
        routes.put("v0/config/service-help", (r, u) -> {
            JsonObject service = service(r.getInt("serviceId"));
            // A plain string of the title and the price on its own line.
            return Answer.ok(service.get("title").getAsString() + "\nهزینه: " + service.get("price").getAsString());
        });
        // A menu item of type createLink: the address its key names, made for the user.
        routes.put("v4/mvp/create-link", (r, u) -> {
            JsonElement link = data.getAsJsonObject("createLinks").get(r.get("key"));
            // Appends the user id as a query, for example "...?user=1000"; an unknown key gives
            // 406.
            return link == null ? Answer.error(406, "LINK_NOT_FOUND", "لینک یافت نشد") : Answer.ok(link.getAsString() + "?user=" + u.userId);
        });
        // A payment contract of the type asked (wallet or direct_debit); Payman's is a direct debit. The gateway leaves it unsigned.
        BiFunction<Request, User, Answer> contract = (r, u) -> {
            // The Payman path always asks for a direct debit; other paths take the request's type.
            String type = r.path.startsWith("v5/payman-pay") ? "direct_debit" : r.get("type");
            if (!type.equals("wallet") && !type.equals("direct_debit"))
                return Answer.error(406, "INVALID_TYPE", "نوع قرارداد نامعتبر است");
            JsonObject result = new JsonObject();
            result.addProperty("ServiceId", 0);
            // The contract id comes from nextId and also names the contract's gateway page.
            result.addProperty("TransactionId", "C" + (nextId++));
            result.addProperty("Url", StubServer.baseUrl() + "gateway/contract?id=" + result.get("TransactionId").getAsString() + "&type=" + type);
            return Answer.ok(result);
        };
        routes.put("v5/bazaar-pay/contract", contract);
        routes.put("v5/payman-pay/init-contract", contract);
        // Every contract page reports that the contract is unsigned.
        open.put("gateway/contract", (r, u) -> Answer.html("contract " + r.get("id") + " (" + r.get("type") + "): not signed"));
        // The labels of the fields that the user's profile holds, as the JSON text the app keeps.
        routes.put("v0/translate/user", (r, u) -> {
            JsonObject labels = new JsonObject(), all = data.getAsJsonObject("translations");
            // Only labels for fields the profile holds. The answer is the labels' JSON as a
            // string.
            for (String key : u.profile.keySet())
                if (all.has(key))
                    labels.add(key, all.get(key));
            return Answer.ok(labels.toString());
        });
    }

    /** A subscription counts while its end date has not passed. */
    boolean hasSubscription(User u) {
        // Dates compare as ISO text, so a subscription ending today still counts.
        String today = java.time.LocalDate.now().toString();
        for (JsonObject sub : u.subscriptions)
            if (sub.get("endDate").getAsString().compareTo(today) >= 0)
                return true;
        return false;
    }

    /** The subscription plan of a service id, or null when the service is no plan. */
    JsonObject plan(int serviceId) {
        // Scans the data file's plans in order; the first with this serviceId wins.
        for (JsonElement plan : data.getAsJsonObject("subscriptionPlan").getAsJsonArray("ServicesInfo"))
            if (plan.getAsJsonObject().get("serviceId").getAsInt() == serviceId)
                return plan.getAsJsonObject();
        return null;
    }

    long planPrice(int serviceId) {
        JsonObject plan = plan(serviceId);
        // A service that is no plan takes the service's price, or the "default" price if it is
        // unlisted.
        return (plan != null ? plan : service(serviceId)).get("price").getAsLong();
    }

    /**
     * Both dates use the server's local date, with endDate days later. diffDays is set once and is
     * not counted down.
     */
    JsonObject subscription(int serviceId, int days) {
        JsonObject sub = new JsonObject();
        sub.addProperty("serviceId", serviceId);
        sub.addProperty("title", service(serviceId).get("title").getAsString());
        sub.addProperty("startDate", java.time.LocalDate.now().toString());
        sub.addProperty("endDate", java.time.LocalDate.now().plusDays(days).toString());
        sub.addProperty("totalDays", days);
        sub.addProperty("diffDays", days);
        return sub;
    }

    /** A user's invitation code is "R" and the user id; another user's code is accepted once. */
    JsonObject referral(User u, String code) {
        JsonObject result = new JsonObject();
        // A code can be registered only if none is stored yet, and only if it belongs to another
        // user. Example: user 1000 entering R1001 registers it; entering R1002 later is refused,
        // and R1001 is kept.
        boolean found = !u.profile.has("RegisteredReferralCode");
        boolean other = false;
        for (User someone : users.values())
            other |= someone != u && ("R" + someone.userId).equals(code);
        found &= other;
        result.addProperty("ReferralCodeStatus", found);
        result.addProperty("ReferralCodeMessage", found ? "کد دعوت ثبت شد" : "کد دعوت نامعتبر است");
        if (found)
            setProfile(u, "RegisteredReferralCode", code);
        result.addProperty("RegisteredReferralCode", u.profile.has("RegisteredReferralCode") ? u.profile.get("RegisteredReferralCode").getAsString() : "");
        return result;
    }

    Answer rate(Request r, User u, String kind) {
        // Only the caller's own transactions can be rated. Repeated ratings are all stored, and
        // any one of them makes hasRated true.
        if (findTransaction(u, r.get("transactionId")) == null)
            return Answer.error(406, "TRANSACTION_NOT_FOUND", "تراکنش یافت نشد");
        JsonObject entry = StubServer.gson.toJsonTree(r.params).getAsJsonObject();
        entry.addProperty("kind", kind);
        comments.add(entry);
        return Answer.ok(new JsonObject());
    }

    JsonObject sayadHelp(User u, int serviceId) {
        JsonObject help = new JsonObject();
        JsonObject service = service(serviceId);
        help.addProperty("help", service.get("title").getAsString());
        help.addProperty("helpPrice", service.get("price").getAsString());
        // Asks for confirmation until the profile holds a national code.
        help.addProperty("needConfirmation", !u.profile.has("NationalCode"));
        help.add("userInfo", u.profile.deepCopy());
        return help;
    }

    Answer sayadInquiry(Request r, User u, String idName, int serviceId) {
        String sayadId = r.get("sayadId");
        // Without a sayadId parameter the 16-digit check is skipped.
        if (r.params.containsKey("sayadId") && !sayadId.matches("\\d{16}"))
            return Answer.error(406, "INVALID_SAYAD_ID", "شناسه صیادی باید ۱۶ رقم باشد");
        JsonObject cheques = data.getAsJsonObject("facts").getAsJsonObject("sayadId");
        // A Sayad id not listed in facts.sayadId gets the "default" cheque.
        JsonObject cheque = (cheques.has(sayadId) ? cheques.get(sayadId) : cheques.get("default")).getAsJsonObject();
        long price = service(serviceId).get("price").getAsLong();
        String id = "Q" + (nextId++);
        // The pending request keeps every parameter plus serviceId and price, which sayadActivate
        // charges later.
        JsonObject request = StubServer.gson.toJsonTree(r.params).getAsJsonObject();
        request.addProperty("serviceId", serviceId);
        request.addProperty("price", price);
        requests.put(id, request);
        JsonObject result = new JsonObject();
        // The pending id goes back under the parameter name that the matching activate path reads.
        result.addProperty(idName, id);
        result.addProperty("CanAccept", true);
        result.addProperty("CanTransfer", true);
        result.addProperty("transferPrice", price);
        result.addProperty("showReason", true);
        result.add("reasonList", data.get("reasons"));
        result.addProperty("inquiryPrice", price);
        result.addProperty("acceptPrice", price);
        result.addProperty("totalPrice", price);
        result.addProperty("helpPrice", String.valueOf(price));
        result.addProperty("vBalance", String.valueOf(u.balance));
        result.addProperty("customerUserId", String.valueOf(u.userId));
        result.addProperty("idType", r.get("idType"));
        JsonArray factor = new JsonArray();
        for (Map.Entry<String, JsonElement> e : cheque.entrySet())
            factor.add(row(e.getKey(), e.getValue().getAsString()));
        result.add("factor", factor);
        result.add("vaccountInfo", accountInfo(u));
        return Answer.ok(result);
    }

    Answer sayadActivate(Request r, User u, String requestId) {
        // An unknown or already activated id gives 406. The request is removed only after the
        // balance check, so LOW_BALANCE leaves it pending.
        JsonObject request = requests.get(requestId);
        if (request == null)
            return Answer.error(406, "REQUEST_NOT_FOUND", "درخواست یافت نشد");
        long price = request.get("price").getAsLong();
        if (u.balance < price)
            return Answer.error(406, "LOW_BALANCE", "موجودی کیف پول کافی نیست");
        u.balance -= price;
        requests.remove(requestId);
        request.addProperty("comment", r.get("comment"));
        // Only the optional keys the app sent are added; the whole request becomes the
        // transaction's Data.
        for (String key : new String[]{"accept", "reason", "receivers"})
            if (r.params.containsKey(key))
                request.addProperty(key, r.get(key));
        int serviceId = request.get("serviceId").getAsInt();
        JsonObject result = new JsonObject();
        result.addProperty("ServiceId", String.valueOf(serviceId));
        result.addProperty("TransactionId", transaction(u, serviceId, service(serviceId).get("title").getAsString(), price, "-", "wallet", request.toString()));
        return Answer.ok(result);
    }

    JsonObject registration(String id, boolean done, String transactionId) {
        JsonObject result = new JsonObject();
        // Before the OTP, NeedOtp is true and Status false; once registered, the opposite, with
        // the TransactionId added.
        result.addProperty("NeedOtp", !done);
        result.addProperty("ServerData", id);
        result.addProperty("TimeRepeat", 120);
        result.addProperty("Status", done);
        result.addProperty("ServiceId", data.get("registerServiceId").getAsString());
        if (transactionId != null)
            result.addProperty("TransactionId", transactionId);
        return result;
    }

    JsonObject bill(User u, int serviceId, JsonObject asked) {
        // The key is BillId if present, else Number, else empty.
        String key = asked.has("BillId") ? asked.get("BillId").getAsString()
                : asked.has("Number") ? asked.get("Number").getAsString() : "";
        JsonObject bills = data.getAsJsonObject("bills");
        JsonObject bill = (bills.has(key) ? bills.get(key) : bills.get("default")).getAsJsonObject();
        boolean known = false;
        for (JsonObject c : u.contacts)
            known |= c.get("ServiceKey").getAsString().equals(key) && c.get("ServiceId").getAsInt() == serviceId;
        // An empty key adds no contact, and a bill already kept for this service adds no
        // duplicate.
        if (!known && !key.isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("UserBillContactId", String.valueOf(nextId++));
            c.addProperty("ServiceKey", key);
            c.addProperty("Title", service(serviceId).get("title").getAsString());
            c.addProperty("ServiceId", serviceId);
            u.contacts.add(c);
        }
        // A bill paid at the gateway is settled: no amount and no pay link on the next inquiry.
        String billKey = "bill " + serviceId + " " + key;
        boolean paid = false;
        for (Invoice i : invoices.values())
            paid |= i.paid && i.user == u && billKey.equals(i.data);
        // A paid bill shows amount 0; otherwise the data file's amount for this bill or its
        // "default".
        long amount = paid ? 0 : bill.get("amount").getAsLong();
        JsonObject header = new JsonObject();
        header.addProperty("label", service(serviceId).get("title").getAsString());
        header.addProperty("title1", "مبلغ");
        header.addProperty("value1", String.valueOf(amount));
        header.addProperty("title2", "شناسه پرداخت");
        header.addProperty("value2", bill.get("payId").getAsString());
        JsonObject content = new JsonObject();
        content.addProperty("title", "شناسه قبض");
        content.addProperty("value", key);
        JsonObject details = new JsonObject();
        details.add("Header", header);
        details.add("Content", content);
        details.addProperty("InquiryId", "B" + (nextId++));
        if (amount > 0) {
            // Each inquiry with an amount due opens a new invoice, so several unpaid links can
            // exist for one bill.
            details.addProperty("PayUrl", StubServer.baseUrl() + "gateway/pay?invoice=" + invoice(u, amount, serviceId, billKey).id);
            JsonObject factorHeader = new JsonObject();
            factorHeader.addProperty("label", service(serviceId).get("title").getAsString());
            factorHeader.addProperty("title", "مبلغ قابل پرداخت");
            factorHeader.addProperty("value", String.valueOf(amount));
            JsonObject billFactor = new JsonObject();
            billFactor.add("header", factorHeader);
            billFactor.add("items", factor("شناسه پرداخت", bill.get("payId").getAsString()));
            details.add("BillFactor", billFactor);
        }
        details.add("Items", bill.get("items"));
        JsonObject result = new JsonObject();
        result.add("Details", details);
        result.addProperty("ServiceId", String.valueOf(serviceId));
        // Each inquiry is recorded as a free transaction with price 0, no sign and method "free".
        result.addProperty("TransactionId", transaction(u, serviceId, service(serviceId).get("title").getAsString(), 0, "", "free", asked.toString()));
        return result;
    }

    JsonObject contact(User u, String id) {
        // Only the caller's own contacts are searched, by UserBillContactId.
        for (JsonObject c : u.contacts)
            if (c.get("UserBillContactId").getAsString().equals(id))
                return c;
        return null;
    }

    /**
     * A one-line factor: a single title and value pair.
     */
    static JsonArray factor(String title, String price) {
        JsonArray factor = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("title", title);
        line.addProperty("value", price);
        factor.add(line);
        return factor;
    }

    static void setProfile(User u, String key, String value) {
        // Null and empty values are skipped, so a field can never be cleared through here.
        if (value == null || value.isEmpty())
            return;
        // Whole numbers of 1 to 9 digits are stored as JSON numbers, so "0012" becomes 12.
        // NationalCode and BirthDate always stay text, and ten or more digits stay text anyway.
        if (value.matches("-?\\d{1,9}") && !key.equals("NationalCode") && !key.equals("BirthDate"))
            u.profile.addProperty(key, Integer.parseInt(value));
        else
            u.profile.addProperty(key, value);
    }

    /**
     * The first of IdServer, IdRef, Id, id that is present names the item. Otherwise its JSON text
     * is the key, so identical items merge into one.
     */
    static String syncKey(JsonElement item) {
        if (item.isJsonObject())
            for (String key : new String[]{"IdServer", "IdRef", "Id", "id"})
                if (item.getAsJsonObject().has(key))
                    return item.getAsJsonObject().get(key).getAsString();
        return item.toString();
    }

    JsonObject syncData(User u, boolean investmentOnly) {
        JsonObject result = new JsonObject();
        // Every group the app reads is answered, one with nothing stored as [].
        for (String group : new String[]{"Sad", "SayadColor", "Reminder", "SayadInquiry", "Installment", "VamReminder",
                "ErrorCrash", "Investment", "Delete", "InterestLivePrices"})
            if (!investmentOnly || group.equals("Investment")) result.add(group, new JsonArray());
        // Stored groups replace the empty defaults, since add() replaces a key's value. Groups
        // outside the list are returned too, unless only Investment is asked.
        for (Map.Entry<String, Map<String, JsonElement>> part : u.sync.entrySet())
            if (!investmentOnly || part.getKey().equals("Investment"))
                result.add(part.getKey(), StubServer.array(part.getValue().values()));
        return result;
    }
}
