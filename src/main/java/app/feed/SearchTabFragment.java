package app.feed;

import com.mingle.twine.models.FeedUser;
import com.mingle.twine.models.User;

import java.util.Collections;
import java.util.List;

import data.UserManager;
import feedlist.FeedListFragment;
import io.reactivex.Single;
import user.AppRepository;

/**
 * The search tab of the home tabs: the other users who can be found in search, page by page.
 */
public class SearchTabFragment extends FeedListFragment {

    @Override
    protected Single<? extends List<FeedUser>> loadPage(int page) {
        return AppRepository.getInstance().getMeetUsers(page, Collections.emptyList());
    }

    @Override
    protected String getSource() {
        return "search";
    }

    /**
     * True while the list is shown: the user is not hidden from search, when the home tabs cover
     * the list with the search bar.
     */
    public boolean isInSearchMode() {
        User user = UserManager.INSTANCE.getCurrentUser();
        return holder != null && user != null && !user.isFeedSearchHidden();
    }
}
