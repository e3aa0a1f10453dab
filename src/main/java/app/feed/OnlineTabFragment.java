package app.feed;

import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import data.UserManager;
import feedlist.FeedListFragment;
import io.reactivex.Single;
import user.AppRepository;

/**
 * The online tab of the home tabs (shown where the channel enables who-viewed-me): the users who
 * viewed the current user's profile, latest first, narrowed by name to the last search query.
 */
public class OnlineTabFragment extends FeedListFragment {

    private String query = "";

    @Override
    protected Single<? extends List<FeedUser>> loadPage(int page) {
        User user = UserManager.INSTANCE.getCurrentUser();
        if (user == null) {
            return Single.just(new ArrayList<FeedUser>());
        }
        return AppRepository.getInstance().getViewers(user.getId(), String.valueOf(page))
                .map(response -> response.getFeeds());
    }

    /** Each page is narrowed here, so a page without a match does not end the paging. */
    @Override
    protected void showUsers(List<FeedUser> users, boolean append) {
        String name = query.toLowerCase(Locale.ROOT);
        List<FeedUser> found = new ArrayList<>();
        for (FeedUser feedUser : users) {
            if (feedUser.getName() != null && feedUser.getName().toLowerCase(Locale.ROOT).contains(name)) {
                found.add(feedUser);
            }
        }
        super.showUsers(found, append);
    }

    @Override
    protected String getSource() {
        return "who_viewed_me";
    }

    public void refresh() {
        if (holder != null) {
            load(true);
        }
    }

    /** Shows the viewers whose names contain the query; an empty query shows them all. */
    public void search(String query) {
        String newQuery = query != null ? query : "";
        if (!newQuery.equals(this.query)) {
            this.query = newQuery;
            refresh();
        }
    }
}
