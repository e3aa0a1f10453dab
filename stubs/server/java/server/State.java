/*
 * Holds every account and interaction in memory and turns each request into the JSON the app
 * reads, or into a Refused carrying an HTTP status and a code. Seeded accounts are created first,
 * in the seed array's order, so their ids start at 1. Likes, hi and matches are keyed by user id,
 * with a match stored under a sorted "min-max" pair, and a new match opens a conversation. notify
 * appends to the receiver's list, which notifications() returns newest first.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server replacement's state, in memory, and the rules every answer is computed by: accounts,
 * likes, hi (charms) that cost coins, matches, rewinds, reminds, blocks, reports and the warnings
 * they bring, profile views, notifications, purchases and the chat inbox. The channel's option
 * lists come from channel-options.json beside the seed file. All methods are synchronized on this
 * object.
 */
final class State {
    static final int PAGE_SIZE = 5;
    static final int CHARM_COST = 5;
    static final int REMIND_COST = 3;
    static final int REWIND_COST = 1;
    static final int FREE_CHARMS_PER_DAY = 3;
    static final int MAX_CHARMS_PER_RECEIVER = 10;
    /** The profile's lists another user sees (tags, question answers, here for); empty when none. */
    private static final String[] PUBLIC_LISTS = {"labels", "questions_and_answers", "i_am_here_for"};
    /**
     * The profile's other fields another user sees. FeedUser reads a chosen option as its display
     * text, looking_for_info as looking_for and education_degree as education.
     */
    private static final String[] PUBLIC_FIELDS = {"religion", "occupation", "looking_for_info", "height_cm",
            "height_inches", "body_type", "ethnicities_info", "marital_status", "have_children", "want_children",
            "interested_ins", "education_degree", "ispeak_languages", "zodiac", "personality_type", "love_languages",
            "drink", "smoke", "favorite_pets", "exercise", "dietary_preference", "sleeping_habit"};
    /** Offsets as +0000, which the app's ...ssZZZZZ pattern reads on Android and on the JVM alike. */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");

    /** A refused request: HTTP status, code for the app, message for a person. */
    static final class Refused extends RuntimeException {
        final int status;
        final String code;

        Refused(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A profile photo: its id and the uploaded file, or null for a generated picture. */
    static final class Photo {
        final int id;
        final byte[] bytes;

        Photo(int id, byte[] bytes) {
            this.id = id;
            this.bytes = bytes;
        }
    }

    static final class Account {
        int id;
        String name, email, password, gender, location, countryCode, aboutYou, token, pushToken;
        int yearOfBirth, credits, freeCharmsLeft;
        LocalDate freeCharmsDay;
        boolean deleted, feedSearchHidden;
        /** Banned by moderation (seed "banned"): the account may only read its channel and be deleted. */
        boolean banned;
        /** The photo verification: null (none sent), "approved" or "rejected". */
        String verification;
        /** The user's own video (uploaded bytes; seed "video": the placeholder MP4) and its name (the caption), or null. */
        byte[] video;
        /** The profile photos, the primary one first (seed "photos": how many generated ones; 1 when absent). */
        final List<Photo> photos = new ArrayList<>();
        String videoName;
        Instant createdAt = Instant.now(), powerUntil;
        /** The end of the subscription sale offered to the account (seed "sale_days" from the start), or null. */
        Instant saleUntil;
        JsonObject profile = new JsonObject();
        JsonObject userSetting = new JsonObject();
        final Set<Integer> blocked = new LinkedHashSet<>();
        final Set<Integer> reminded = new LinkedHashSet<>();
    }

    private final String baseUrl;
    /** The channel's option lists and warning levels, under the keys ChannelSettings reads. */
    private final JsonObject options;
    private final SecureRandom random = new SecureRandom();
    private final String storeKey = randomToken();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    /** liker -> liked, in the order the likes came. A hi counts as a like. */
    private final Map<Integer, LinkedHashSet<Integer>> likes = new HashMap<>();
    /** sender -> receiver -> how many hi. */
    private final Map<Integer, Map<Integer, Integer>> charms = new HashMap<>();
    private final Set<String> matches = new HashSet<>();
    private final List<JsonObject> profileViews = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, Integer> resetTokens = new HashMap<>();
    private final Set<String> usedPurchaseTokens = new HashSet<>();
    private final Map<Integer, JsonObject> conversations = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> messages = new HashMap<>();
    /** account -> ids of the messages it deleted from its view, or reported. */
    private final Map<Integer, Set<Integer>> hiddenMessages = new HashMap<>();
    private final Map<Integer, Set<Integer>> reportedMessages = new HashMap<>();
    /** message id -> the photo sent with it. */
    private final Map<Integer, byte[]> messagePhotos = new HashMap<>();
    private int nextId = 1, nextConversationId = 1, nextMessageId = 1, nextNotificationId = 1, nextPhotoId = 1;

    State(String baseUrl, Path seedFile) throws IOException {
        this.baseUrl = baseUrl;
        options = JsonParser.parseString(Files.readString(seedFile.resolveSibling("channel-options.json"))).getAsJsonObject();
        JsonArray seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonArray();
        for (JsonElement element : seed) {
            JsonObject s = element.getAsJsonObject();
            Account a = newAccount(s.get("name").getAsString(), s.get("email").getAsString(),
                    s.get("password").getAsString(), s.get("gender").getAsString(), s.get("year_of_birth").getAsInt());
            a.location = s.get("location").getAsString();
            a.countryCode = s.get("country_code").getAsString();
            a.credits = s.get("credits").getAsInt();
            a.aboutYou = s.get("about_you").getAsString();
            a.banned = s.has("banned") && s.get("banned").getAsBoolean();
            if (s.has("video") && s.get("video").getAsBoolean()) a.video = BackendServer.emptyMp4();
            if (s.has("days_since_sign_up")) a.createdAt = a.createdAt.minus(s.get("days_since_sign_up").getAsInt(), ChronoUnit.DAYS);
            for (String k : PUBLIC_LISTS) {
                if (s.has(k)) a.profile.add(k, s.get(k));
            }
            for (int i = 1; i < (s.has("photos") ? s.get("photos").getAsInt() : 1); i++) {
                a.photos.add(new Photo(nextPhotoId++, null));
            }
            if (s.has("sale_days")) a.saleUntil = a.createdAt.plus(s.get("sale_days").getAsInt(), ChronoUnit.DAYS);
        }
    }

    // region Accounts

    synchronized JsonObject signUp(JsonObject body) {
        String name = str(body, "name"), email = str(body, "email"), password = str(body, "password");
        if (name == null || name.trim().isEmpty() || email == null || !email.contains("@")) {
            throw new Refused(422, "invalid_params", "A name and a valid email are needed.");
        }
        if (password == null || password.length() < 6) {
            throw new Refused(422, "password_too_short", "The password needs at least 6 characters.");
        }
        if (byEmail(email) != null) {
            throw new Refused(422, "email_taken", "An account with this email already exists.");
        }
        Account a = newAccount(name.trim(), email, password, str(body, "gender") != null ? str(body, "gender") : "male",
                body.has("year_of_birth") ? body.get("year_of_birth").getAsInt() : 2000);
        a.countryCode = "US";
        a.token = randomToken();
        return me(a);
    }

    synchronized JsonObject signIn(JsonObject body) {
        Account a = byEmail(str(body, "email"));
        if (a == null || !a.password.equals(str(body, "password"))) {
            throw new Refused(401, "invalid_credentials", "The email or password is incorrect.");
        }
        if (a.token == null) {
            a.token = randomToken();
        }
        return me(a);
    }

    synchronized void signOut(Account a) {
        a.token = null;
    }

    /** Makes a reset token for the account; a real server would mail it, this one prints it. */
    synchronized String forgotPassword(JsonObject body) {
        Account a = byEmail(str(body, "email"));
        if (a == null) {
            throw new Refused(404, "email_not_found", "No account uses this email.");
        }
        String token = randomToken();
        resetTokens.put(token, a.id);
        System.out.println("[server] password reset token for " + a.email + ": " + token);
        return token;
    }

    synchronized JsonObject resetPassword(JsonObject body) {
        Integer id = resetTokens.remove(str(body, "token"));
        Account a = id != null ? accounts.get(id) : null;
        if (a == null || a.deleted) {
            throw new Refused(422, "invalid_token", "This reset link is no longer valid.");
        }
        String password = str(body, "password");
        if (password == null || password.length() < 6) {
            resetTokens.put(str(body, "token"), id);
            throw new Refused(422, "password_too_short", "The password needs at least 6 characters.");
        }
        a.password = password;
        a.token = randomToken();
        return me(a);
    }

    synchronized void deleteAccount(Account a) {
        a.deleted = true;
        a.token = null;
    }

    synchronized Account byToken(String token) {
        for (Account a : accounts.values()) {
            if (!a.deleted && token != null && token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    // endregion

    // region The user and settings

    synchronized JsonObject updateUser(Account a, JsonObject body) {
        String email = str(body, "email");
        if (email != null && !email.equalsIgnoreCase(a.email)) {
            if (!email.contains("@")) {
                throw new Refused(422, "invalid_email", "This email is not valid.");
            }
            if (byEmail(email) != null) {
                throw new Refused(422, "email_taken", "An account with this email already exists.");
            }
            a.email = email;
        }
        if (body.has("photos") && body.get("photos").isJsonArray()) {
            // The photos the app still lists, in its order: one it left out is deleted.
            List<Photo> kept = new ArrayList<>();
            for (JsonElement e : body.getAsJsonArray("photos")) {
                Photo p = e.isJsonObject() && e.getAsJsonObject().has("id") ? photoOf(a, e.getAsJsonObject().get("id").getAsInt()) : null;
                if (p != null && !kept.contains(p)) {
                    kept.add(p);
                }
            }
            a.photos.clear();
            a.photos.addAll(kept);
        }
        if (body.has("primary_photo_id")) {
            // The app's main photo goes first, which is where the server keeps the primary one.
            Photo primary = photoOf(a, body.get("primary_photo_id").getAsInt());
            if (primary != null) {
                a.photos.remove(primary);
                a.photos.add(0, primary);
            }
        }
        Set<String> serverOwned = Set.of("id", "email", "credits", "auth_token", "main_auth_token", "blocked_user_ids",
                "remined_user_ids", "power_account_active_until", "lifetime_power_account", "photos", "channel_setting",
                "user_setting", "my_fans_count", "who_viewed_me_count", "user_status", "created_at", "password",
                "feed_search_hidden", "primary_photo_id", "inbox_user_id", "is_verified", "verification_result");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!serverOwned.contains(e.getKey())) {
                a.profile.add(e.getKey(), e.getValue());
            }
        }
        if (str(body, "name") != null) a.name = str(body, "name");
        if (str(body, "gender") != null) a.gender = str(body, "gender");
        if (str(body, "location") != null) a.location = str(body, "location");
        if (str(body, "about_you") != null) a.aboutYou = str(body, "about_you");
        if (str(body, "country_code") != null) a.countryCode = str(body, "country_code");
        if (body.has("year_of_birth") && body.get("year_of_birth").getAsInt() > 0) {
            a.yearOfBirth = body.get("year_of_birth").getAsInt();
        }
        return me(a);
    }

    /**
     * A photo sent for verification (body "photo": the image, base64). A decodable image is
     * approved, anything else rejected; the answer is the new verification result.
     */
    synchronized JsonObject verifyPhoto(Account a, JsonObject body) {
        String photo = body == null ? null : str(body, "photo");
        boolean image = false;
        if (photo != null && !photo.isEmpty()) {
            try {
                byte[] bytes = java.util.Base64.getDecoder().decode(photo);
                image = bytes.length > 8;
            } catch (IllegalArgumentException ignored) {
                image = false;
            }
        }
        a.verification = image ? "approved" : "rejected";
        JsonObject answer = new JsonObject();
        answer.addProperty("status", a.verification);
        return answer;
    }

    /**
     * A video the user recorded (body "video": the file, base64; "name": its caption). It becomes
     * the user's video, served at /videos/(user id).mp4 and named in the video feed; the answer is
     * the video as the app's UserVideo reads it.
     */
    synchronized JsonObject uploadVideo(Account a, JsonObject body) {
        String video = body == null ? null : str(body, "video");
        byte[] bytes;
        try {
            bytes = video == null ? new byte[0] : java.util.Base64.getDecoder().decode(video);
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        if (bytes.length == 0) {
            throw new Refused(422, "invalid_video", "No video was sent.");
        }
        a.video = bytes;
        a.videoName = str(body, "name");
        return videos(a).get(0).getAsJsonObject();
    }

    /** A photo the user took (body "photo": the file, base64); it joins the user's photos, served at its url. */
    synchronized JsonObject uploadPhoto(Account a, JsonObject body) {
        byte[] bytes = java.util.Base64.getDecoder().decode(str(body, "photo"));
        if (bytes.length == 0) {
            throw new Refused(422, "invalid_photo", "No photo was sent.");
        }
        Photo p = new Photo(nextPhotoId++, bytes);
        a.photos.add(p);
        return photo(a, p);
    }

    /** The uploaded file of this user's primary photo (photoId null) or of that photo; null when generated or missing. */
    synchronized byte[] photo(int userId, Integer photoId) {
        Account a = accounts.get(userId);
        Photo p = a == null || a.photos.isEmpty() ? null : photoId == null ? a.photos.get(0) : photoOf(a, photoId);
        return p == null ? null : p.bytes;
    }

    /** The video of this user, or null. */
    synchronized byte[] video(int id) {
        Account a = accounts.get(id);
        return a == null ? null : a.video;
    }

    synchronized JsonObject updateUserSetting(Account a, JsonObject body) {
        if (body.has("user_setting") && body.get("user_setting").isJsonObject()) {
            a.userSetting = body.getAsJsonObject("user_setting");
            a.userSetting.addProperty("user_id", a.id);
        }
        return a.userSetting;
    }

    synchronized JsonObject updateFeedSearchHidden(Account a, JsonObject body) {
        a.feedSearchHidden = body.has("feed_search_hidden") && body.get("feed_search_hidden").getAsBoolean();
        JsonObject answer = new JsonObject();
        answer.addProperty("feed_search_hidden", a.feedSearchHidden);
        return answer;
    }

    synchronized void updatePushToken(Account a, JsonObject body) {
        a.pushToken = str(body, "push_token");
    }

    // endregion

    // region Users to meet

    /** Others to meet (see meetable): not liked yet, not excluded. */
    synchronized JsonArray meetUsers(Account me, int page, Set<Integer> excluded) {
        List<Account> candidates = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (meetable(me, a) && !liked(me.id, a.id) && !excluded.contains(a.id)) {
                candidates.add(a);
            }
        }
        JsonArray out = new JsonArray();
        for (Account a : page(candidates, page)) {
            out.add(feedUser(me, a, false));
        }
        return out;
    }

    synchronized JsonArray feedUsers(Account me, List<Integer> ids, boolean checkMatched) {
        JsonArray out = new JsonArray();
        for (int id : ids) {
            Account a = accounts.get(id);
            if (a != null && !a.deleted) {
                out.add(feedUser(me, a, checkMatched));
            }
        }
        return out;
    }

    synchronized JsonObject feedUser(Account me, int id) {
        return feedUser(me, other(me, id), true);
    }

    /** The video feed: one video a user, of the users I may meet who have one (the meet list less the liked filter). */
    synchronized JsonArray feedVideos(Account me, int page) {
        List<Account> candidates = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (meetable(me, a) && a.video != null) {
                candidates.add(a);
            }
        }
        JsonArray out = new JsonArray();
        for (Account a : page(candidates, page)) {
            JsonObject v = new JsonObject();
            v.addProperty("id", a.id);
            v.addProperty("name", a.videoName != null ? a.videoName : a.name);
            v.addProperty("full_url", baseUrl + "/videos/" + a.id + ".mp4");
            v.addProperty("large_thumbnail_url", baseUrl + "/photos/" + a.id + ".png");
            JsonObject user = feedUser(me, a, true);
            user.addProperty("profile_photo_url", baseUrl + "/photos/" + a.id + ".png");
            v.add("user", user);
            out.add(v);
        }
        return out;
    }

    /** Up to four users to meet: the head of the meet list. */
    synchronized JsonArray dailySet(Account me) {
        JsonArray all = meetUsers(me, 1, Set.of());
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(4, all.size()); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    synchronized JsonObject likeDailySet(Account me, JsonArray ids) {
        JsonArray matched = new JsonArray();
        int count = 0;
        for (JsonElement id : ids) {
            if (like(me, id.getAsInt())) {
                matched.add(id.getAsInt());
            }
            count++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("liked_count", count);
        answer.add("matched_ids", matched);
        return answer;
    }

    synchronized void markProfileViewed(Account me, int viewedId, String source) {
        Account viewed = other(me, viewedId);
        JsonObject view = new JsonObject();
        view.addProperty("viewer_id", me.id);
        view.addProperty("viewed_id", viewed.id);
        view.addProperty("source", source);
        view.addProperty("created_at", now());
        profileViews.add(view);
        notify(viewed.id, "viewed_me", me.id);
    }

    // endregion

    // region Interactions

    /** Records a like; true when it makes a match (the other user liked back before). */
    synchronized boolean like(Account me, int receiverId) {
        Account receiver = other(me, receiverId);
        boolean isNew = likes.computeIfAbsent(me.id, k -> new LinkedHashSet<>()).add(receiver.id);
        if (isNew) {
            notify(receiver.id, "like", me.id);
        }
        if (liked(receiver.id, me.id) && matches.add(pair(me.id, receiver.id))) {
            notify(receiver.id, "match", me.id);
            notify(me.id, "match", receiver.id);
            conversationBetween(me.id, receiver.id);
            return true;
        }
        return false;
    }

    /** A hi: paid with coins ("coin") or from the daily free ones; also counts as a like. */
    synchronized JsonObject charm(Account me, int receiverId, String option) {
        Account receiver = other(me, receiverId);
        Map<Integer, Integer> sent = charms.computeIfAbsent(me.id, k -> new HashMap<>());
        if (sent.getOrDefault(receiver.id, 0) >= MAX_CHARMS_PER_RECEIVER) {
            throw new Refused(422, "max_charm_per_receiver", "You have said hi to this user too many times.");
        }
        if ("coin".equalsIgnoreCase(option)) {
            if (me.credits < CHARM_COST) {
                throw new Refused(422, "not_enough_coins",
                        "Saying hi costs " + CHARM_COST + " coins and you have " + me.credits + ".");
            }
            me.credits -= CHARM_COST;
        } else {
            if (freeCharmsLeft(me) <= 0) {
                throw new Refused(422, "no_free_charm_left", "No free hi left today. Use coins instead.");
            }
            me.freeCharmsLeft--;
        }
        sent.merge(receiver.id, 1, Integer::sum);
        notify(receiver.id, "hi", me.id);
        like(me, receiver.id);
        JsonObject answer = new JsonObject();
        answer.addProperty("remaining_say_hi", freeCharmsLeft(me));
        answer.addProperty("credits", me.credits);
        return answer;
    }

    /** Takes back my like and hi to this user (and the match they made); costs a coin. */
    synchronized JsonObject rewind(Account me, int receiverId) {
        Account receiver = other(me, receiverId);
        if (!liked(me.id, receiver.id)) {
            throw new Refused(422, "nothing_to_rewind", "There is nothing to take back for this user.");
        }
        if (me.credits < REWIND_COST) {
            throw new Refused(422, "not_enough_coins", "A rewind costs " + REWIND_COST + " coin.");
        }
        me.credits -= REWIND_COST;
        likes.get(me.id).remove(receiver.id);
        charms.getOrDefault(me.id, new HashMap<>()).remove(receiver.id);
        matches.remove(pair(me.id, receiver.id));
        notifications.getOrDefault(receiver.id, new ArrayList<>()).removeIf(n -> n.get("from_user_id").getAsInt() == me.id
                && !"viewed_me".equals(n.get("type").getAsString()));
        JsonObject answer = new JsonObject();
        answer.addProperty("credits", me.credits);
        return answer;
    }

    /** Reminds a user I liked who has not answered yet; costs coins. */
    synchronized void remind(Account me, int receiverId) {
        Account receiver = other(me, receiverId);
        if (!liked(me.id, receiver.id) || matches.contains(pair(me.id, receiver.id))) {
            throw new Refused(422, "cannot_remind", "You can only remind someone you liked who has not matched you.");
        }
        if (me.credits < REMIND_COST) {
            throw new Refused(422, "not_enough_coins", "A reminder costs " + REMIND_COST + " coins.");
        }
        me.credits -= REMIND_COST;
        me.reminded.add(receiver.id);
        notify(receiver.id, "remind", me.id);
    }

    synchronized void block(Account me, int userId) {
        Account other = other(me, userId);
        me.blocked.add(other.id);
    }

    synchronized void unblock(Account me, int userId) {
        if (!me.blocked.remove(userId)) {
            throw new Refused(422, "not_blocked", "This user is not blocked.");
        }
    }

    synchronized void report(Account me, int userId, JsonObject body) {
        other(me, userId);
        body.addProperty("reporter_id", me.id);
        body.addProperty("user_id", userId);
        reports.add(body);
    }

    synchronized List<JsonObject> reportsAbout(int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reports) {
            if (about(r, "user_id", userId)) {
                out.add(r.deepCopy());
            }
        }
        return out;
    }

    /** Users who liked me (a hi counts), latest accounts first. */
    synchronized List<Account> fans(Account me) {
        List<Account> out = new ArrayList<>();
        for (Account a : accounts.values()) {
            if (visibleTo(me, a) && liked(a.id, me.id)) {
                out.add(0, a);
            }
        }
        return out;
    }

    synchronized List<Account> likedByMe(Account me) {
        List<Account> out = new ArrayList<>();
        for (int id : likes.getOrDefault(me.id, new LinkedHashSet<>())) {
            Account a = accounts.get(id);
            if (visibleTo(me, a)) {
                out.add(0, a);
            }
        }
        return out;
    }

    /** Users who viewed my profile, each once, latest view first. */
    synchronized List<Account> viewers(Account me) {
        LinkedHashSet<Integer> ids = new LinkedHashSet<>();
        for (int i = profileViews.size() - 1; i >= 0; i--) {
            JsonObject v = profileViews.get(i);
            if (v.get("viewed_id").getAsInt() == me.id) {
                ids.add(v.get("viewer_id").getAsInt());
            }
        }
        List<Account> out = new ArrayList<>();
        for (int id : ids) {
            if (visibleTo(me, accounts.get(id))) {
                out.add(accounts.get(id));
            }
        }
        return out;
    }

    synchronized JsonObject feedPage(Account me, List<Account> users, int page) {
        JsonArray feeds = new JsonArray();
        for (Account a : page(users, page)) {
            feeds.add(feedUser(me, a, true));
        }
        JsonObject paging = new JsonObject();
        if (users.size() > page * PAGE_SIZE) {
            paging.addProperty("next_page", String.valueOf(page + 1));
        }
        JsonObject answer = new JsonObject();
        answer.add("feeds", feeds);
        answer.add("paging", paging);
        return answer;
    }

    synchronized void clearNotifications(Account me) {
        notifications.remove(me.id);
    }

    synchronized JsonArray notifications(Account me) {
        JsonArray out = new JsonArray();
        List<JsonObject> list = notifications.getOrDefault(me.id, new ArrayList<>());
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject n = list.get(i);
            Account from = accounts.get(n.get("from_user_id").getAsInt());
            if (visibleTo(me, from)) {
                out.add(n);
            }
        }
        return out;
    }

    // endregion

    // region Products and purchases

    synchronized JsonArray creditProducts(String countryCode, String type) {
        boolean sweden = "SE".equalsIgnoreCase(countryCode);
        JsonArray out = new JsonArray();
        if ("coin".equals(type)) {
            out.add(product("coins_100", sweden ? "99 kr" : "9.99", 100, 0, 0, "", false));
            out.add(product("coins_300", sweden ? "249 kr" : "24.99", 300, 30, 0, "Popular", true));
            out.add(product("coins_1000", sweden ? "699 kr" : "69.99", 1000, 200, 0, "Best value", false));
        } else if ("pa".equals(type)) {
            out.add(product("power_30", sweden ? "149 kr" : "14.99", 0, 0, 30, "", false));
            out.add(product("power_90", sweden ? "349 kr" : "34.99", 0, 0, 90, "Save 20%", true));
            out.add(product("power_180", sweden ? "599 kr" : "59.99", 0, 0, 180, "Save 33%", false));
        }
        return out;
    }

    /**
     * Credits a verified purchase. The store stand-in never pays, so the only purchase tokens that
     * verify are the ones purchaseToken() makes (tests use it); each counts once.
     */
    synchronized JsonObject purchase(Account me, JsonObject body) {
        String orderId = str(body, "order_id"), productId = str(body, "product_id"), token = str(body, "purchase_token");
        if (orderId == null || productId == null || !purchaseToken(orderId, productId).equals(token)) {
            throw new Refused(422, "invalid_purchase", "The store could not confirm this purchase.");
        }
        if (!usedPurchaseTokens.add(token)) {
            throw new Refused(422, "purchase_already_processed", "This purchase was already credited.");
        }
        JsonObject product = null;
        for (String type : new String[]{"coin", "pa"}) {
            for (JsonElement p : creditProducts(me.countryCode, type)) {
                if (productId.equals(str(p.getAsJsonObject(), "product_id"))) {
                    product = p.getAsJsonObject();
                }
            }
        }
        if (product == null) {
            throw new Refused(422, "unknown_product", "This product is not sold.");
        }
        me.credits += product.get("coins").getAsInt() + product.get("bonus_coins").getAsInt();
        int days = product.get("duration_days").getAsInt();
        if (days > 0) {
            Instant from = me.powerUntil != null && me.powerUntil.isAfter(Instant.now()) ? me.powerUntil : Instant.now();
            me.powerUntil = from.plus(days, ChronoUnit.DAYS);
        }
        return me(me);
    }

    String purchaseToken(String orderId, String productId) {
        return sha256(orderId + ":" + productId + ":" + storeKey);
    }

    // endregion

    // region Chat inbox

    synchronized JsonArray conversations(Account me) {
        JsonArray out = new JsonArray();
        for (JsonObject c : conversations.values()) {
            if (member(c, me.id) && visibleTo(me, accounts.get(otherMember(c, me.id)))) {
                out.add(conversationView(c, me.id));
            }
        }
        return out;
    }

    synchronized JsonObject startConversation(Account me, int userId) {
        Account other = other(me, userId);
        return conversationView(conversationBetween(me.id, other.id), me.id);
    }

    synchronized JsonArray messages(Account me, int conversationId) {
        conversationOf(me, conversationId);
        JsonArray out = new JsonArray();
        for (JsonObject m : messages.getOrDefault(conversationId, new ArrayList<>())) {
            if (!hiddenMessages.getOrDefault(me.id, Set.of()).contains(m.get("id").getAsInt())) {
                out.add(messageView(m, me.id));
            }
        }
        return out;
    }

    synchronized JsonObject sendMessage(Account me, int conversationId, JsonObject body) {
        JsonObject c = conversationOf(me, conversationId);
        Account other = accounts.get(otherMember(c, me.id));
        if (other == null || other.deleted || other.blocked.contains(me.id) || me.blocked.contains(other.id)) {
            throw new Refused(422, "cannot_message", "You can't message this user.");
        }
        // A message is a text, a sticker (sticker_url), a GIF (media_url) or a photo (photo_data,
        // base64, served back at /message_photos/(message id)).
        String text = str(body, "text");
        String stickerUrl = str(body, "sticker_url");
        String mediaUrl = str(body, "media_url");
        String photoData = str(body, "photo_data");
        String type;
        if (stickerUrl != null && !stickerUrl.isEmpty()) {
            type = "sticker";
        } else if (mediaUrl != null && !mediaUrl.isEmpty()) {
            type = "giphy";
        } else if (photoData != null && !photoData.isEmpty()) {
            type = "photo";
        } else if (text == null || text.trim().isEmpty()) {
            throw new Refused(422, "empty_message", "The message is empty.");
        } else {
            type = "text";
        }
        int id = nextMessageId++;
        JsonObject m = new JsonObject();
        m.addProperty("id", id);
        m.addProperty("conversation_id", conversationId);
        m.addProperty("sender_id", me.id);
        m.addProperty("message_type", type);
        m.addProperty("text", text == null ? "" : text);
        if ("sticker".equals(type)) {
            m.addProperty("sticker_url", stickerUrl);
        } else if ("giphy".equals(type)) {
            m.addProperty("media_url", mediaUrl);
        } else if ("photo".equals(type)) {
            byte[] photo;
            try {
                photo = java.util.Base64.getDecoder().decode(photoData);
            } catch (IllegalArgumentException e) {
                throw new Refused(422, "invalid_photo", "The photo could not be read.");
            }
            messagePhotos.put(id, photo);
            JsonObject p = new JsonObject();
            p.addProperty("url", baseUrl + "/message_photos/" + id);
            m.add("photo", p);
        }
        m.addProperty("created_at", now());
        m.addProperty("read", false);
        messages.computeIfAbsent(conversationId, k -> new ArrayList<>()).add(m);
        notify(other.id, "message", me.id);
        return m;
    }

    /** Removes the message from my view of its conversation (the other member still sees it). */
    synchronized void deleteMessage(Account me, int messageId) {
        messageOf(me, messageId);
        hiddenMessages.computeIfAbsent(me.id, k -> new HashSet<>()).add(messageId);
    }

    /** Records my report of a message the other member sent; it shows as reported to me. */
    synchronized void reportMessage(Account me, int messageId, JsonObject body) {
        JsonObject m = messageOf(me, messageId);
        if (m.get("sender_id").getAsInt() == me.id) {
            throw new Refused(422, "own_message", "You can't report your own message.");
        }
        reportedMessages.computeIfAbsent(me.id, k -> new HashSet<>()).add(messageId);
        JsonObject report = body.deepCopy();
        report.addProperty("reporter_id", me.id);
        report.addProperty("message_id", messageId);
        report.addProperty("reported_id", m.get("sender_id").getAsInt());
        report.addProperty("created_at", now());
        reports.add(report);
    }

    /** The stickers the chat offers: a fixed set of images. */
    JsonArray chatMedia(String kind) {
        JsonArray out = new JsonArray();
        for (int i = 1; i <= 8; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", i);
            item.addProperty("url", baseUrl + "/" + kind + "/" + i + ".png");
            out.add(item);
        }
        return out;
    }

    private static final String[] GIFS = {"hello", "happy", "love", "laugh", "wave", "dance", "coffee", "cat",
            "dog", "party", "thanks", "wow"};

    /** The GIF search: GIFs whose title holds the query (all for ""), the page offset/limit asks for. */
    JsonObject gifs(String query, Map<String, String> page) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = 0; i < GIFS.length; i++) {
            if (GIFS[i].contains(query.toLowerCase())) {
                JsonObject original = new JsonObject();
                original.addProperty("url", baseUrl + "/gifs/" + (i + 1) + ".png");
                original.addProperty("width", 96);
                original.addProperty("height", 96);
                JsonObject images = new JsonObject();
                images.add("original", original);
                JsonObject gif = new JsonObject();
                gif.addProperty("id", GIFS[i]);
                gif.add("images", images);
                found.add(gif);
            }
        }
        int offset = Integer.parseInt(page.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(page.getOrDefault("limit", "25"));
        JsonArray data = new JsonArray();
        found.stream().skip(offset).limit(limit).forEach(data::add);
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total_count", found.size());
        pagination.addProperty("count", data.size());
        pagination.addProperty("offset", offset);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("pagination", pagination);
        return answer;
    }

    synchronized byte[] messagePhoto(int messageId) {
        return messagePhotos.get(messageId);
    }

    synchronized void markRead(Account me, int conversationId) {
        conversationOf(me, conversationId);
        for (JsonObject m : messages.getOrDefault(conversationId, new ArrayList<>())) {
            if (m.get("sender_id").getAsInt() != me.id) {
                m.addProperty("read", true);
            }
        }
    }

    // endregion

    // region Views of the state

    synchronized Account account(int id) {
        Account a = accounts.get(id);
        return a == null || a.deleted ? null : a;
    }

    /** The signed-in user as the app's User reads it. */
    synchronized JsonObject me(Account a) {
        JsonObject u = a.profile.deepCopy();
        if (!u.has("questions_and_answers")) u.add("questions_and_answers", new JsonArray());
        u.addProperty("id", a.id);
        u.addProperty("name", a.name);
        u.addProperty("email", a.email);
        u.addProperty("gender", a.gender);
        u.addProperty("year_of_birth", a.yearOfBirth);
        u.addProperty("location", a.location);
        u.addProperty("country_code", a.countryCode);
        u.addProperty("about_you", a.aboutYou);
        u.addProperty("credits", a.credits);
        u.addProperty("auth_token", a.token);
        u.addProperty("main_auth_token", a.token);
        u.addProperty("inbox_user_id", a.id);
        u.addProperty("user_status", a.banned ? "banned" : "active");
        u.addProperty("can_logout", true);
        u.addProperty("created_at", TIME.format(a.createdAt.atOffset(ZoneOffset.UTC)));
        u.addProperty("feed_search_hidden", a.feedSearchHidden);
        u.addProperty("is_verified", "approved".equals(a.verification));
        if (a.verification != null) {
            JsonObject verification = new JsonObject();
            verification.addProperty("status", a.verification);
            u.add("verification_result", verification);
        }
        u.addProperty("my_fans_count", fans(a).size());
        u.addProperty("who_viewed_me_count", viewers(a).size());
        // A new account's random reward: 20% off 300 coins for its first three days.
        Instant rewardEnds = a.createdAt.plus(3, ChronoUnit.DAYS);
        JsonObject reward = new JsonObject();
        reward.addProperty("type", "random_reward");
        reward.addProperty("category", "coin");
        reward.addProperty("label", "20% off 300 coins");
        reward.addProperty("discount", 20);
        reward.addProperty("count", 300);
        reward.addProperty("is_active", Instant.now().isBefore(rewardEnds));
        reward.addProperty("expired_at", TIME.format(rewardEnds.atOffset(ZoneOffset.UTC)));
        JsonArray discounts = new JsonArray();
        discounts.add(reward);
        u.add("discounts", discounts);
        u.addProperty("number_of_remaining_charm_by_watching_ads_today", freeCharmsLeft(a));
        if (a.powerUntil != null) {
            u.addProperty("power_account_active_until", TIME.format(a.powerUntil.atOffset(ZoneOffset.UTC)));
        }
        u.add("blocked_user_ids", ids(a.blocked));
        u.add("remined_user_ids", ids(a.reminded));
        u.add("photos", photos(a));
        u.addProperty("primary_photo_id", a.photos.isEmpty() ? 0 : a.photos.get(0).id);
        u.add("warning_info", warningInfo(a));
        u.add("videos", new JsonArray());
        if (a.video != null) {
            u.add("videos", videos(a));
            u.addProperty("primary_video_id", videoId(a));
        }
        JsonObject setting = a.userSetting.deepCopy();
        setting.addProperty("user_id", a.id);
        u.add("user_setting", setting);
        u.add("channel_setting", channelSettings());
        if (a.saleUntil != null && a.saleUntil.isAfter(Instant.now())) {
            JsonObject sale = new JsonObject();
            sale.addProperty("id", 1);
            sale.addProperty("title", "Power account sale");
            sale.addProperty("description", "Half price on every Power account package.");
            sale.addProperty("color", "#FF5A00");
            sale.addProperty("icon_url", "");
            sale.addProperty("banner_url", "");
            sale.addProperty("end_date", DateTimeFormatter.ISO_INSTANT.format(a.saleUntil.truncatedTo(ChronoUnit.SECONDS)));
            u.add("campaign", sale);
        }
        return u;
    }

    /** Another user as the app's FeedUser reads it, with my interactions with them. */
    private JsonObject feedUser(Account me, Account a, boolean withMatch) {
        JsonObject f = new JsonObject();
        f.addProperty("id", a.id);
        f.addProperty("name", a.name);
        f.addProperty("gender", a.gender);
        f.addProperty("year_of_birth", a.yearOfBirth);
        f.addProperty("location", a.location);
        f.addProperty("about_you", a.aboutYou);
        f.addProperty("inbox_user_id", a.id);
        f.addProperty("user_status", "active");
        f.add("photos", photos(a));
        if (!a.photos.isEmpty()) {
            f.add("primary_photo", photos(a).get(0));
            f.addProperty("primary_photo_id", a.photos.get(0).id);
        }
        // the video the video feed shows for this user, if any
        f.add("videos", a.video != null ? videos(a) : new JsonArray());
        for (String k : PUBLIC_LISTS) {
            f.add(k, a.profile.has(k) ? shown(a.profile.get(k)) : new JsonArray());
        }
        for (String k : PUBLIC_FIELDS) {
            JsonElement v = a.profile.get(k);
            if (v != null && !v.isJsonNull()) {
                String key = "looking_for_info".equals(k) ? "looking_for" : "education_degree".equals(k) ? "education" : k;
                f.add(key, "religion".equals(k) ? shownOption("available_religions", v.getAsString()) : shown(v));
            }
        }
        JsonObject setting = new JsonObject();
        setting.addProperty("user_id", a.id);
        setting.addProperty("public_profile_show_age", !a.userSetting.has("public_profile_show_age")
                || a.userSetting.get("public_profile_show_age").getAsBoolean());
        f.add("user_setting", setting);
        JsonObject interaction = new JsonObject();
        interaction.addProperty("liked", liked(me.id, a.id));
        interaction.addProperty("charmed", charms.getOrDefault(me.id, Map.of()).containsKey(a.id));
        f.add("interaction_info", interaction);
        if (withMatch) {
            f.addProperty("is_matched", matches.contains(pair(me.id, a.id)));
        }
        return f;
    }

    /** A chosen option (or a list of them) as another user sees it: its display text; anything else as it is. */
    private static JsonElement shown(JsonElement v) {
        if (v.isJsonArray()) {
            JsonArray out = new JsonArray();
            v.getAsJsonArray().forEach(e -> out.add(shown(e)));
            return out;
        }
        return v.isJsonObject() && v.getAsJsonObject().has("display_value") ? v.getAsJsonObject().get("display_value") : v.deepCopy();
    }

    /** The display text of the option with this value in the channel's list, else the value. */
    private JsonElement shownOption(String list, String value) {
        for (JsonElement o : options.getAsJsonArray(list)) {
            if (value.equals(str(o.getAsJsonObject(), "value"))) {
                return o.getAsJsonObject().get("display_value");
            }
        }
        return new com.google.gson.JsonPrimitive(value);
    }

    /** The channel's settings, as ChannelSettings reads them; the lists and warning levels from the options file. */
    JsonObject channelSettings() {
        JsonObject c = options.deepCopy();
        c.addProperty("id", 1);
        c.addProperty("age_range", "18-99");
        c.addProperty("free_chat_type", "all_users");
        c.addProperty("min_height_cm", 140);
        c.addProperty("max_height_cm", 220);
        c.addProperty("min_height_inches", 55);
        c.addProperty("max_height_inches", 87);
        c.addProperty("swipe_card_frequency", 5);
        c.addProperty("swipe_card_session_cap", 3);
        c.addProperty("unlock_who_viewed_me_enabled", true);
        c.addProperty("allow_to_delete_account_if_user_has_been_banned", true);
        c.addProperty("about_you_prompt", true);
        c.addProperty("education_prompt", true);
        c.addProperty("occupation_prompt", true);
        c.add("available_questions_and_answers", com.google.gson.JsonParser.parseString("[{value:'weekend',display_value:"
                + "'My perfect weekend'},{value:'food',display_value:'I could eat every day'}]"));
        JsonArray countries = new JsonArray();
        countries.add("SE");
        countries.add("US");
        c.add("available_countries", countries);
        JsonObject costs = new JsonObject();
        costs.addProperty("charm_cost", CHARM_COST);
        costs.addProperty("remind_cost", REMIND_COST);
        costs.addProperty("rewind_cost", REWIND_COST);
        JsonObject sayHi = new JsonObject();
        sayHi.addProperty("amount", CHARM_COST);
        costs.add("say_hi", sayHi);
        c.add("spend_credit_rules", costs);
        c.add("user_report_reasons", reasons(new String[][]{
                {"Inappropriate photos", "nudity", "Nudity", "false", "violence", "Violence", "false"},
                {"Fake profile", "scam", "Scammer", "false", "other", "Something else", "true"},
                {"Harassment", "harassment", "Offensive messages", "false", "other", "Something else", "true"}}));
        c.add("message_report_reasons", reasons(new String[][]{
                {"Spam", "spam", "Advertising", "false", "other", "Something else", "true"},
                {"Abuse", "harassment", "Threats or insults", "false", "other", "Something else", "true"}}));
        return c;
    }

    // endregion

    // region Helpers

    private Account newAccount(String name, String email, String password, String gender, int yearOfBirth) {
        Account a = new Account();
        a.id = nextId++;
        a.name = name;
        a.email = email;
        a.password = password;
        a.gender = gender;
        a.yearOfBirth = yearOfBirth;
        a.aboutYou = "";
        a.location = "";
        a.photos.add(new Photo(nextPhotoId++, null));
        accounts.put(a.id, a);
        return a;
    }

    private Account byEmail(String email) {
        for (Account a : accounts.values()) {
            if (!a.deleted && a.email.equalsIgnoreCase(String.valueOf(email))) {
                return a;
            }
        }
        return null;
    }

    /** Another live user I may reach; refused if missing, me, or blocked either way. */
    private Account other(Account me, int id) {
        Account a = accounts.get(id);
        if (a == null || a.deleted || a.id == me.id) {
            throw new Refused(404, "user_not_found", "This user is no longer available.");
        }
        if (me.blocked.contains(a.id) || a.blocked.contains(me.id)) {
            throw new Refused(422, "user_blocked", "This user is not available.");
        }
        return a;
    }

    /** The free hi left today: FREE_CHARMS_PER_DAY again each new (UTC) day. */
    private static int freeCharmsLeft(Account a) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        if (!today.equals(a.freeCharmsDay)) {
            a.freeCharmsDay = today;
            a.freeCharmsLeft = FREE_CHARMS_PER_DAY;
        }
        return a.freeCharmsLeft;
    }

    /**
     * The feed filter the app saves in the profile: a gender (looking_for; "both" or none: any), an
     * age range and a list of country codes (empty: any).
     */
    private static boolean lookedFor(Account me, Account a) {
        String gender = str(me.profile, "looking_for");
        if (gender != null && !gender.isEmpty() && !"both".equalsIgnoreCase(gender) && !gender.equalsIgnoreCase(a.gender)) {
            return false;
        }
        int age = LocalDate.now().getYear() - a.yearOfBirth;
        JsonElement min = me.profile.get("looking_for_min_age"), max = me.profile.get("looking_for_max_age");
        if (min != null && !min.isJsonNull() && age < min.getAsInt()) return false;
        if (max != null && !max.isJsonNull() && age > max.getAsInt()) return false;
        JsonElement countries = me.profile.get("looking_for_countries");
        if (countries != null && countries.isJsonArray() && countries.getAsJsonArray().size() > 0) {
            for (JsonElement c : countries.getAsJsonArray()) {
                if (c.getAsString().equalsIgnoreCase(a.countryCode)) return true;
            }
            return false;
        }
        return true;
    }

    private boolean visibleTo(Account me, Account a) {
        return a != null && !a.deleted && a.id != me.id && !me.blocked.contains(a.id) && !a.blocked.contains(me.id);
    }

    /** Someone the feeds offer me: visible, not banned, not hidden, not reported by me, and the kind my filter asks for. */
    private boolean meetable(Account me, Account a) {
        if (!visibleTo(me, a) || a.banned || a.feedSearchHidden || !lookedFor(me, a)) {
            return false;
        }
        for (JsonObject r : reports) {
            if (about(r, "reporter_id", me.id) && about(r, "user_id", a.id)) {
                return false;
            }
        }
        return true;
    }

    /**
     * How often others blocked this user, reported them (user reports) and flagged their messages
     * (message reports), as WarningInfo reads it.
     */
    private JsonObject warningInfo(Account a) {
        int blocks = 0, reported = 0, flagged = 0;
        for (Account other : accounts.values()) {
            if (other.blocked.contains(a.id)) blocks++;
        }
        for (JsonObject r : reports) {
            if (about(r, "user_id", a.id)) reported++;
            if (about(r, "reported_id", a.id)) flagged++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("block_count", blocks);
        info.addProperty("report_count", reported);
        info.addProperty("flag_count", flagged);
        return info;
    }

    /** Whether the report's field names this user. */
    private static boolean about(JsonObject report, String key, int userId) {
        return report.has(key) && report.get(key).getAsInt() == userId;
    }

    private boolean liked(int from, int to) {
        return likes.getOrDefault(from, new LinkedHashSet<>()).contains(to);
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    /**
     * Besides type and from_user_id, each notification carries what the app's notification list
     * shows: message, timestamp (epoch ms), read and info (the app's info type, with the user ids
     * and avatar it names).
     */
    private void notify(int userId, String type, int fromUserId) {
        Account from = accounts.get(fromUserId);
        String avatar = baseUrl + "/photos/" + fromUserId + ".png";
        JsonObject info = new JsonObject();
        info.addProperty("user_id", fromUserId);
        info.addProperty("avatar_url", avatar);
        String message;
        switch (type) {
            case "like": info.addProperty("type", "like"); message = from.name + " liked you"; break;
            case "hi": info.addProperty("type", "hi"); message = from.name + " said hi to you"; break;
            case "match":
                info.addProperty("type", "matched");
                info.addProperty("first_user_id", userId);
                info.addProperty("second_user_id", fromUserId);
                message = "You and " + from.name + " liked each other";
                break;
            case "viewed_me":
                info.addProperty("type", "who_viewed_me");
                info.addProperty("count", viewers(accounts.get(userId)).size());
                message = from.name + " viewed your profile";
                break;
            case "message":
                info.addProperty("type", "inbox_message_created");
                info.addProperty("sender_id", fromUserId);
                info.addProperty("name", from.name);
                info.addProperty("image_url", avatar);
                message = from.name + " sent you a message";
                break;
            default: info.addProperty("type", type); message = from.name + " reminded you"; break;
        }
        JsonObject n = new JsonObject();
        n.addProperty("id", nextNotificationId++);
        n.addProperty("type", type);
        n.addProperty("from_user_id", fromUserId);
        n.addProperty("created_at", now());
        n.addProperty("message", message);
        n.addProperty("timestamp", System.currentTimeMillis());
        n.addProperty("read", false);
        n.add("info", info);
        notifications.computeIfAbsent(userId, k -> new ArrayList<>()).add(n);
    }

    private JsonObject conversationBetween(int a, int b) {
        for (JsonObject c : conversations.values()) {
            if (member(c, a) && member(c, b)) {
                return c;
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextConversationId++);
        JsonArray members = new JsonArray();
        members.add(a);
        members.add(b);
        c.add("user_ids", members);
        conversations.put(c.get("id").getAsInt(), c);
        return c;
    }

    private JsonObject conversationOf(Account me, int id) {
        JsonObject c = conversations.get(id);
        if (c == null || !member(c, me.id)) {
            throw new Refused(404, "conversation_not_found", "This conversation does not exist.");
        }
        return c;
    }

    private JsonObject conversationView(JsonObject c, int me) {
        JsonObject v = c.deepCopy();
        List<JsonObject> list = messages.getOrDefault(c.get("id").getAsInt(), new ArrayList<>());
        int unread = 0;
        for (JsonObject m : list) {
            if (m.get("sender_id").getAsInt() != me && !m.get("read").getAsBoolean()) {
                unread++;
            }
        }
        v.addProperty("unread_count", unread);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!hiddenMessages.getOrDefault(me, Set.of()).contains(list.get(i).get("id").getAsInt())) {
                v.add("last_message", messageView(list.get(i), me));
                break;
            }
        }
        int other = otherMember(c, me);
        v.addProperty("other_user_id", other);
        // The members as the app's inbox users (inbox id, user id, name, avatar); name and avatar
        // of the conversation are the other member's.
        JsonArray users = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("user_ids")) {
            Account a = accounts.get(e.getAsInt());
            JsonObject u = new JsonObject();
            u.addProperty("id", e.getAsInt());
            u.addProperty("user_id", e.getAsInt());
            if (a != null) {
                u.addProperty("name", a.name);
                u.addProperty("avatar_url", baseUrl + "/photos/" + a.id + ".png");
            }
            users.add(u);
            if (e.getAsInt() == other && a != null) {
                v.addProperty("name", a.name);
                v.addProperty("avatar_url", baseUrl + "/photos/" + a.id + ".png");
            }
        }
        v.add("users", users);
        v.remove("user_ids");
        return v;
    }

    /** A message as the given member sees it (with whether they reported it). */
    private JsonObject messageView(JsonObject m, int me) {
        JsonObject v = m.deepCopy();
        v.addProperty("reported", reportedMessages.getOrDefault(me, Set.of()).contains(m.get("id").getAsInt()));
        return v;
    }

    private JsonObject messageOf(Account me, int messageId) {
        for (List<JsonObject> list : messages.values()) {
            for (JsonObject m : list) {
                if (m.get("id").getAsInt() == messageId) {
                    conversationOf(me, m.get("conversation_id").getAsInt());
                    return m;
                }
            }
        }
        throw new Refused(404, "message_not_found", "This message does not exist.");
    }

    private static boolean member(JsonObject c, int userId) {
        for (JsonElement e : c.getAsJsonArray("user_ids")) {
            if (e.getAsInt() == userId) {
                return true;
            }
        }
        return false;
    }

    private static int otherMember(JsonObject c, int me) {
        for (JsonElement e : c.getAsJsonArray("user_ids")) {
            if (e.getAsInt() != me) {
                return e.getAsInt();
            }
        }
        return me;
    }

    private JsonArray photos(Account a) {
        JsonArray out = new JsonArray();
        for (Photo p : a.photos) {
            out.add(photo(a, p));
        }
        return out;
    }

    /** A photo as UserPhoto reads it, served at /photos/(user id)/(photo id).png. */
    private JsonObject photo(Account a, Photo photo) {
        String url = baseUrl + "/photos/" + a.id + "/" + photo.id + ".png";
        JsonObject p = new JsonObject();
        p.addProperty("id", photo.id);
        p.addProperty("name", a.name);
        p.addProperty("small_profile_url", url);
        p.addProperty("medium_profile_url", url);
        p.addProperty("large_profile_url", url);
        p.addProperty("photo_status", "approved");
        return p;
    }

    private static Photo photoOf(Account a, int photoId) {
        for (Photo p : a.photos) {
            if (p.id == photoId) {
                return p;
            }
        }
        return null;
    }

    private JsonArray videos(Account a) {
        JsonObject v = new JsonObject();
        v.addProperty("id", videoId(a));
        v.addProperty("name", a.videoName);
        v.addProperty("full_url", baseUrl + "/videos/" + a.id + ".mp4");
        v.addProperty("large_thumbnail_url", baseUrl + "/photos/" + a.id + ".png");
        v.addProperty("video_status", "approved");
        JsonArray out = new JsonArray();
        out.add(v);
        return out;
    }

    private static int videoId(Account a) {
        return a.id * 100 + 1;
    }

    private static JsonObject product(String id, String price, int coins, int bonus, int days, String label, boolean preferred) {
        JsonObject p = new JsonObject();
        p.addProperty("id", Math.abs(id.hashCode() % 100000));
        p.addProperty("product_id", id);
        p.addProperty("price", price);
        p.addProperty("coins", coins);
        p.addProperty("bonus_coins", bonus);
        p.addProperty("days", days);
        p.addProperty("duration_days", days);
        p.addProperty("label", label);
        p.addProperty("enabled", true);
        p.addProperty("available", true);
        p.addProperty("preferred", preferred);
        p.addProperty("hidden", false);
        p.addProperty("flagged", false);
        return p;
    }

    /** Rows of: reason, then (category, description, allow free text) triples. */
    private static JsonArray reasons(String[][] rows) {
        JsonArray out = new JsonArray();
        for (String[] row : rows) {
            JsonObject reason = new JsonObject();
            reason.addProperty("description", row[0]);
            JsonArray subs = new JsonArray();
            for (int i = 1; i + 2 < row.length; i += 3) {
                JsonObject sub = new JsonObject();
                sub.addProperty("category", row[i]);
                sub.addProperty("description", row[i + 1]);
                sub.addProperty("allow_free_text", Boolean.parseBoolean(row[i + 2]));
                subs.add(sub);
            }
            reason.add("sub_reasons", subs);
            out.add(reason);
        }
        return out;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static JsonArray ids(Set<Integer> ids) {
        JsonArray out = new JsonArray();
        ids.forEach(out::add);
        return out;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        return TIME.format(OffsetDateTime.now(ZoneOffset.UTC));
    }

    private String randomToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion
}
