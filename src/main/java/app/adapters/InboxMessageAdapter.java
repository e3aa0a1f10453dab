/*
 * Displays one conversation's messages as chat rows in a RecyclerView and updates them through
 * DiffUtil. Each row's view type comes from the sender (the current user, another user, or no user
 * for system rows) and from the content kind. onCreateViewHolder and onBindViewHolder map that
 * type to a matching holder and layout. refreshMessages copies the conversation's message list and
 * submits the copy. Just before that, it finds incoming messages whose "ends its sender's run"
 * flag changed since the previous copy and stores them in a static list, which the diff callback
 * reports as changed so those rows are bound again.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.mingle.SwedishCupid.R;
import com.mingle.inbox.model.InboxConversation;
import com.mingle.inbox.model.InboxMessage;
import com.mingle.inbox.model.InboxUser;
import com.mingle.twine.models.User;

import app.request.ErrorHandler;
import app.date.IsoDateParser;
import app.audio.AudioPlayer;
import app.feed2.EmptyMessageViewHolder;
import app.feed2.ReactionHandler;
import app.feed2.SystemMessageViewHolder;
import data.UserManager;
import app.ui.chat.AudioMessageViewHolder;
import app.ui.chat.FlashMessageViewHolder;
import app.ui.chat.GiphyMessageViewHolder;
import app.ui.chat.PhotoMessageViewHolder;
import app.ui.chat.ReportedMessageViewHolder;
import app.ui.chat.RightAudioMessageViewHolder;
import app.ui.chat.RightFlashMessageViewHolder;
import app.ui.chat.RightGiphyMessageViewHolder;
import app.ui.chat.RightPhotoMessageViewHolder;
import app.ui.chat.RightStickerMessageViewHolder;
import app.ui.chat.RightTextMessageViewHolder;
import app.ui.chat.RightVideoMessageViewHolder;
import app.ui.chat.StickerMessageViewHolder;
import app.ui.chat.TextMessageViewHolder;
import app.ui.chat.VideoMessageViewHolder;
import app.ui.chat.ViewTypes;
import app.ui.viewholder.AudioMessageLayout;
import app.ui.viewholder.FlashMessageBannerViewHolder;
import app.ui.viewholder.FlashMessageLayout;
import app.ui.viewholder.GifMessageViewHolder;
import app.ui.viewholder.LinkMessageViewHolder;
import app.ui.viewholder.PhotoMessageLayout;
import app.ui.viewholder.ReportedMessageLayout;
import app.ui.viewholder.StickerMessageLayout;
import app.ui.viewholder.VideoMessageLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class InboxMessageAdapter extends ListAdapter<InboxMessage, RecyclerView.ViewHolder> {

	/**
	 * Messages whose end-of-run flag changed in the latest refresh. MessageDiffCallback reads it
	 * and has no adapter reference, so the field is static and shared by every adapter instance.
	 * It is replaced as a whole and never mutated after assignment, and it is volatile so the
	 * diff, which ListAdapter computes on a background thread, sees the newest reference.
	 */
	private static volatile ArrayList<InboxMessage> hiddenMessages = new ArrayList<>();
	/**
	 * Holds the Activity passed to the constructor, which is why the casts to Activity in
	 * onCreateViewHolder hold.
	 */
	private final Context activity;
	private final ClickListener clickListener;
	/**
	 * resolveViewType uses this user to recognise outgoing messages, while isFromOtherUser reads
	 * the current user from UserManager instead.
	 */
	private final User currentUser;
	private final InboxConversation conversation;
	private final LayoutInflater inflater;
	private final MessageListener messageListener;
	/**
	 * The conversation's list. refreshMessages copies it on each call, so rows reflect changes to
	 * it only after that call.
	 */
	private final ArrayList<InboxMessage> messages;
	private final AudioPlayer playbackController;
	private final ReactionHandler reactionHandler;
	private final ViewActionListener viewListener;
	/**
	 * The last list handed to submitList, null until the first refreshMessages;
	 * updateHiddenMessages compares the live list against it.
	 */
	private ArrayList<InboxMessage> displayedMessages;
	/**
	 * Starts empty and is not modified in this class; the same instance is passed to every bind
	 * call.
	 */
	private final ArrayList<Long> messageIds = new ArrayList<>();

	public interface ClickListener {
		void onPositionChanged(int i);
		void onPositionSelected(int i);
		void onViewClicked(View view, int i);
	}

	public interface MessageListener {
		void onMessageSelected(InboxMessage inboxMessage);
	}

	public interface ViewActionListener {
		void onItemAction(View view, int i, boolean z, boolean z2);
		void onItemLongPress(View view, int i, boolean z);
	}

	/**
	 * Only stores dependencies. The adapter shows no rows until refreshMessages submits a list.
	 */
	public InboxMessageAdapter(AudioPlayer audioPlayer, Activity activity, User user, InboxConversation inboxConversation, ClickListener clickListener, ViewActionListener viewActionListener, ReactionHandler reactionHandler, MessageListener messageListener) {
		super(new MessageDiffCallback());
		this.activity = activity;
		this.currentUser = user;
		this.conversation = inboxConversation;
		this.messages = inboxConversation.getMessages();
		this.clickListener = clickListener;
		this.viewListener = viewActionListener;
		this.messageListener = messageListener;
		this.inflater = LayoutInflater.from(activity);
		this.reactionHandler = reactionHandler;
		this.playbackController = audioPlayer;

	}

	/**
	 * Builds the rebind set. Each incoming message in the live list is compared with the
	 * end-of-run flag it had in the previous snapshot, and it is collected when the flags differ
	 * or when it was absent before. A missing key gives get a null, which never equals a Boolean.
	 * Example: previous [A1], live [A1, A2] from the same sender: A1 goes from true to false and
	 * A2 is new, so both are collected.
	 */
	private void updateHiddenMessages() {
		ArrayList<InboxMessage> hidden = new ArrayList<>();
		try {
			// On the first refresh there is no previous snapshot, so the set stays empty.
			if (this.displayedMessages != null) {
				Map<InboxMessage, Boolean> buildFlagMap = buildFlagMap(this.displayedMessages);
				Map<InboxMessage, Boolean> buildFlagMap2 = buildFlagMap(this.messages);
				for (InboxMessage inboxMessage : buildFlagMap2.keySet()) {
					if (inboxMessage != null) {
						Boolean bool = buildFlagMap2.get(inboxMessage);
						if (!(bool == null || bool.equals(buildFlagMap.get(inboxMessage)))) {
							hidden.add(inboxMessage);
						}
					}
				}
			}
		} catch (Throwable th) {
			ErrorHandler.logError(th);
		} finally {
			// Assigned in finally, so a failure part-way still publishes whatever was collected,
			// and the earlier set is replaced either way.
			hiddenMessages = hidden;
		}
	}

	/**
	 * Returns a label with a leading space. It shows only the clock time when the parsed instant
	 * is less than 86400000 ms (24 hours) before now, which includes any future instant. Otherwise
	 * it adds month and day. For example, a message from three hours ago gets the " hh:mm a" form,
	 * and one from two days ago gets " MMM dd, hh:mm a".
	 */
	public static String formatTimestamp(String str) {
		String str2 = "";
		try {
			Date parse;
			// A string containing Z, such as a UTC time ending in Z, goes to IsoDateParser; any
			// other string must carry a numeric offset matching the pattern below.
			if (str.contains("Z")) {
				parse = new IsoDateParser().parse(str);
			} else {
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault());
				simpleDateFormat.setTimeZone(TimeZone.getTimeZone(Time.getCurrentTimezone()));
				parse = simpleDateFormat.parse(str);
			}
			Calendar instance = Calendar.getInstance();
			Date date = new Date();
			date.setTime(instance.getTime().getTime());
			String str3 = " MMM dd, hh:mm a";
			if (date.getTime() - (parse != null ? parse.getTime() : 0) < 86400000) {
				str3 = " hh:mm a";
			}
			return (String) DateFormat.format(str3, parse);
		} catch (Exception e) {
			e.printStackTrace();
			return str2;
		}
	}

	/**
	 * Maps each incoming message to whether it ends its sender's run: the last element is always
	 * true, and the others use isLastOfSenderRun. Messages from the current user, messages with no
	 * sender and null entries get no key, so lookups for them return null. A null list yields an
	 * empty map.
	 */
	private Map<InboxMessage, Boolean> buildFlagMap(ArrayList<InboxMessage> arrayList) {
		HashMap hashMap = new HashMap();
		if (arrayList != null) {
			int size = arrayList.size();
			for (int i = 0; i < size; i++) {
				InboxMessage inboxMessage = arrayList.get(i);
				if (isFromOtherUser(inboxMessage)) {
					hashMap.put(inboxMessage, Boolean.valueOf(false));
					if (i == size - 1) {
						hashMap.put(inboxMessage, Boolean.valueOf(true));
					} else {
						hashMap.put(inboxMessage, Boolean.valueOf(isLastOfSenderRun(inboxMessage, i, arrayList)));
					}
				}
			}
		}
		return hashMap;
	}

	// 0: system message, 3: empty placeholder, 10-17: incoming, 20-26: outgoing
	private int resolveViewType(InboxMessage inboxMessage) {
		InboxUser sender = inboxMessage.getSender();
		boolean z = false;
		boolean z2 = sender != null && sender.getId() == this.currentUser.getInboxUserId();
		// An incoming flash message that has an expiry becomes the empty placeholder (3) whatever
		// its content, while an outgoing flash message still gets a bubble.
		if (inboxMessage.getFlashDuration() > 0 && inboxMessage.getExpiresAt() > 0 && !z2) {
			return 3;
		}
		if (z2) {
			return resolveContentType(inboxMessage, true);
		}
		// An incoming message becomes a bubble only if its sender has a nonzero user id; no sender
		// or a zero user id gives a system row (0).
		if (sender != null && sender.getUserId() != 0) {
			z = true;
		}
		if (z) {
			return resolveContentType(inboxMessage, false);
		}
		return 0;
	}

	/**
	 * Checks run in a fixed priority and the first match wins: reported (incoming only), flash,
	 * sticker, giphy, photo, video, audio, then text as the fallback. Each outgoing type is the
	 * incoming one plus 10. For example, a reported incoming photo gives 17, an outgoing flash
	 * photo gives 23, and audio with neither caption nor URL falls back to text (20 or 10).
	 */
	private int resolveContentType(InboxMessage inboxMessage, boolean z) {
		if (inboxMessage == null) {
			return 3;
		}
		if (inboxMessage.isReported() && !z) {
			return 17;
		}
		if (inboxMessage.getFlashDuration() > 0) {
			return z ? 23 : 13;
		}
		if ("sticker".equals(inboxMessage.getMessageType())) {
			return z ? 25 : 15;
		}
		if ("giphy".equals(inboxMessage.getMessageType())) {
			return z ? 26 : 16;
		}
		// A photo counts only if it has a caption or a non-empty URL; otherwise the later checks
		// decide the type.
		if (inboxMessage.getPhoto() != null && (!TextUtils.isEmpty(inboxMessage.getPhotoCaption()) || !TextUtils.isEmpty(inboxMessage.getPhoto().getUrl()))) {
			return z ? 21 : 11;
		}
		if (inboxMessage.getVideo() != null && (!TextUtils.isEmpty(inboxMessage.getVideoCaption()) || !TextUtils.isEmpty(inboxMessage.getVideo().getUrl()))) {
			return z ? 22 : 12;
		}
		if (inboxMessage.getAudio() == null || (TextUtils.isEmpty(inboxMessage.getAudioCaption()) && TextUtils.isEmpty(inboxMessage.getAudio().getUrl()))) {
			return z ? 20 : 10;
		}
		return z ? 24 : 14;
	}

	/**
	 * Decides whether the incoming bubble at i ends its sender's group by scanning later rows and
	 * skipping placeholders (type 3). It returns false only when the first later non-placeholder
	 * row has a message type per ViewTypes.isMessageType and the same sender user id; any other
	 * row ends the group. Example: [B, placeholder, B] gives false for the first B, and [B, C]
	 * gives true. Row types come from getItemViewType, so the list passed must be
	 * getCurrentList(), as onBindViewHolder does.
	 */
	private boolean isGroupEnd(InboxMessage inboxMessage, int i, List<InboxMessage> arrayList) {
		boolean z = false;
		try {
			// The number of rows after i, compared below with the count of skipped placeholders.
			int size = (arrayList.size() - i) - 1;
			int i2 = 0;
			for (int i3 = i + 1; i3 < arrayList.size(); i3++) {
				int itemViewType = getItemViewType(i3);
				if (itemViewType != 3) {
					if (ViewTypes.isMessageType(itemViewType)) {
						if (inboxMessage.getSender().getUserId() == arrayList.get(i3).getSender().getUserId()) {
							break;
						}
					} else if (ViewTypes.isMessageType(itemViewType) && itemViewType != 0 && (getItemViewType(i3) != 3 || i3 != arrayList.size() - 1)) {
						continue;
					}
					z = true;
					break;
				}
				i2++;
			}
			// only empty placeholders follow this message
			if (!z && size == i2) {
				z = true;
			}
			return z;
		} catch (Throwable th) {
			ErrorHandler.logError(th);
			return z;
		}
	}

	/**
	 * Answers the same question as isGroupEnd but works on any list and uses resolveViewType, so
	 * it can run on snapshots that have not been submitted. The first later non-placeholder row
	 * decides. The result is true only when that row and this message both have senders with
	 * different user ids; a null row, a missing sender or the same user id gives false. If only
	 * placeholders follow, the result is true.
	 */
	private boolean isLastOfSenderRun(InboxMessage inboxMessage, int i, ArrayList<InboxMessage> arrayList) {
		int size = (arrayList.size() - i) - 1;
		boolean z = true;
		boolean z2 = false;
		int i2 = 0;
		for (int i3 = i + 1; i3 < arrayList.size(); i3++) {
			InboxMessage inboxMessage2 = arrayList.get(i3);
			if (inboxMessage2 == null || resolveViewType(inboxMessage2) != 3) {
				if (!(inboxMessage.getSender() == null || arrayList.get(i3) == null || arrayList.get(i3).getSender() == null || inboxMessage.getSender().getUserId() == arrayList.get(i3).getSender().getUserId())) {
					z2 = true;
				}
				z = z2;
				break;
			} else {
				i2++;
			}
		}
		if (z || size != i2) {
			return z;
		}
		return true;
	}

	/**
	 * Returns false for a null message, a message with no sender, or when no current user is set;
	 * otherwise it compares the sender's inbox id with the current user's inbox user id.
	 */
	private static boolean isFromOtherUser(InboxMessage inboxMessage) {
		return (inboxMessage == null || inboxMessage.getSender() == null || UserManager.INSTANCE.getCurrentUser() == null || inboxMessage.getSender().getId() == UserManager.INSTANCE.getCurrentUser().getInboxUserId()) ? false : true;
	}

	/**
	 * False only when the next row that is not a placeholder is another outgoing bubble (20-26).
	 */
	private boolean isLastBubbleInRun(int i) {
		for (int i2 = i + 1; i2 < getItemCount(); i2++) {
			int itemViewType = getItemViewType(i2);
			if (itemViewType != 3) {
				// Sender ids are not compared here: every outgoing row comes from the current
				// user, so any outgoing row continues the run.
				return itemViewType < 20 || itemViewType > 26;
			}
		}
		return true;
	}

	@Override
	public int getItemViewType(int i) {
		// A missing position or any failure during type resolution falls back to 0, so such a row
		// is created as a system row.
		try {
			InboxMessage messageAt = getMessageAt(i);
			if (messageAt != null) {
				return resolveViewType(messageAt);
			}
		} catch (Throwable th) {
			ErrorHandler.logError(th);
		}
		return 0;
	}

	/**
	 * Scans the submitted list in order and returns the first position with this id, or -1 when
	 * none matches.
	 */
	public int indexOfMessageId(long j) {
		for (int i = 0; i < getItemCount(); i++) {
			InboxMessage messageAt = getMessageAt(i);
			if (messageAt != null && messageAt.getId() == j) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * An out-of-range position is logged and answers null instead of throwing, and the callers
	 * fall back on that null.
	 */
	public InboxMessage getMessageAt(int i) {
		try {
			return super.getItem(i);
		} catch (Exception e) {
			ErrorHandler.logWarning(e);
			return null;
		}
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		int i2;
		// A null message leaves the holder as it was. Dispatch uses the type the holder was
		// created with, and placeholders (3) match no case, so they are never bound.
		InboxMessage messageAt = getMessageAt(i);
		if (messageAt != null) {
			// The next row's type is passed to every bubble holder, with -1 marking the last row.
			if (i < getItemCount() - 1) {
				i2 = getItemViewType(i + 1);
			} else {
				i2 = -1;
			}
			switch (viewHolder.getItemViewType()) {
				case 0:
					((SystemMessageViewHolder) viewHolder).bind(messageAt, this.messageIds);
					break;
				// Incoming bubbles get their group-end flag from isGroupEnd, which compares sender
				// ids.
				case 10:
					((TextMessageViewHolder) viewHolder).bind(messageAt, getItemCount(), i2, isGroupEnd(messageAt, i, getCurrentList()), this.messageIds);
					break;
				case 11:
					((PhotoMessageViewHolder) viewHolder).bind(messageAt, getItemCount(), i2, isGroupEnd(messageAt, i, getCurrentList()), this.messageIds);
					break;
				case 12:
					((VideoMessageViewHolder) viewHolder).bind(messageAt, getItemCount(), i2, isGroupEnd(messageAt, i, getCurrentList()), this.messageIds);
					break;
				case 13:
					((FlashMessageViewHolder) viewHolder).bind(messageAt, getItemCount(), i2, isGroupEnd(messageAt, i, getCurrentList()), this.messageIds);
					break;
				case 14:
					((AudioMessageViewHolder) viewHolder).bind(messageAt, getItemCount(), i2, isGroupEnd(messageAt, i, getCurrentList()), this.messageIds);
					break;
				case 15:
					((StickerMessageViewHolder) viewHolder).bind(messageAt, getItemCount(), i2, isGroupEnd(messageAt, i, getCurrentList()), this.messageIds);
					break;
				case 16:
					((GiphyMessageViewHolder) viewHolder).bind(messageAt, getItemCount(), i2, isGroupEnd(messageAt, i, getCurrentList()), this.messageIds);
					break;
				case 17:
					((ReportedMessageViewHolder) viewHolder).bind(messageAt, getItemCount(), i2, isGroupEnd(messageAt, i, getCurrentList()), this.messageIds);
					break;
				default:
					switch (viewHolder.getItemViewType()) {
						// Outgoing bubbles also receive the conversation id, and their end-of-run
						// flag comes from isLastBubbleInRun.
						case 20:
							RightTextMessageViewHolder rightTextMessageViewHolder = (RightTextMessageViewHolder) viewHolder;
							rightTextMessageViewHolder.setConversationId(this.conversation.getConversationId());
							rightTextMessageViewHolder.bind(messageAt, getItemCount(), i2, isLastBubbleInRun(i), this.messageIds);
							break;
						case 21:
							RightPhotoMessageViewHolder rightPhotoMessageViewHolder = (RightPhotoMessageViewHolder) viewHolder;
							rightPhotoMessageViewHolder.setConversationId(this.conversation.getConversationId());
							rightPhotoMessageViewHolder.bind(messageAt, getItemCount(), i2, isLastBubbleInRun(i), this.messageIds);
							break;
						case 22:
							RightVideoMessageViewHolder rightVideoMessageViewHolder = (RightVideoMessageViewHolder) viewHolder;
							rightVideoMessageViewHolder.setConversationId(this.conversation.getConversationId());
							rightVideoMessageViewHolder.bind(messageAt, getItemCount(), i2, isLastBubbleInRun(i), this.messageIds);
							break;
						case 23:
							RightFlashMessageViewHolder rightFlashMessageViewHolder = (RightFlashMessageViewHolder) viewHolder;
							rightFlashMessageViewHolder.setConversationId(this.conversation.getConversationId());
							rightFlashMessageViewHolder.bind(messageAt, getItemCount(), i2, isLastBubbleInRun(i), this.messageIds);
							break;
						case 24:
							RightAudioMessageViewHolder rightAudioMessageViewHolder = (RightAudioMessageViewHolder) viewHolder;
							rightAudioMessageViewHolder.setConversationId(this.conversation.getConversationId());
							rightAudioMessageViewHolder.bind(messageAt, getItemCount(), i2, isLastBubbleInRun(i), this.messageIds);
							break;
						case 25:
							RightStickerMessageViewHolder rightStickerMessageViewHolder = (RightStickerMessageViewHolder) viewHolder;
							rightStickerMessageViewHolder.setConversationId(this.conversation.getConversationId());
							rightStickerMessageViewHolder.bind(messageAt, getItemCount(), i2, isLastBubbleInRun(i), this.messageIds);
							break;
						case 26:
							RightGiphyMessageViewHolder rightGiphyMessageViewHolder = (RightGiphyMessageViewHolder) viewHolder;
							rightGiphyMessageViewHolder.setConversationId(this.conversation.getConversationId());
							rightGiphyMessageViewHolder.bind(messageAt, getItemCount(), i2, isLastBubbleInRun(i), this.messageIds);
							break;
					}
			}
		}
	}


	/**
	 * Maps each view type to its holder and layout: left layouts for 10-17, right layouts for
	 * 20-26, plus the system row (0) and the placeholder (3). Any other type returns null. Both
	 * audio holders share the one AudioPlayer, and both flash holders share the ReactionHandler.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		if (i == 0) {
			return new SystemMessageViewHolder(this.inflater.inflate(R.layout.view_system_message_item, viewGroup, false), this.clickListener);
		} else if (i == 10) {
			return new TextMessageViewHolder(new LinkMessageViewHolder(this.inflater, viewGroup, R.layout.view_left_message_text), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
		} else {
			if (i != 17) {
				if (i != 20) {
					if (i != 26) {
						switch (i) {
							case 3:
								return new EmptyMessageViewHolder(this.inflater.inflate(R.layout.view_empty_item, viewGroup, false));
							case 11:
								return new PhotoMessageViewHolder(new PhotoMessageLayout(this.inflater, viewGroup, R.layout.view_left_message_photo), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
							case 12:
								return new VideoMessageViewHolder(new VideoMessageLayout(this.inflater, viewGroup, R.layout.view_left_message_video), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
							case 13:
								return new FlashMessageViewHolder(new FlashMessageLayout(this.inflater, viewGroup, R.layout.view_left_message_flash), this.clickListener, this.viewListener, this.messageListener, this.reactionHandler, (Activity) this.activity);
							case 14:
								return new AudioMessageViewHolder(this.playbackController, new AudioMessageLayout(this.inflater, viewGroup, R.layout.view_left_message_audio), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
							case 15:
								return new StickerMessageViewHolder(new StickerMessageLayout(this.inflater, viewGroup, R.layout.view_left_message_sticker), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
							case 16:
								return new GiphyMessageViewHolder(new GifMessageViewHolder(this.inflater, viewGroup, R.layout.view_left_message_giphy), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
							default:
								switch (i) {
									case 21:
										return new RightPhotoMessageViewHolder(new PhotoMessageLayout(this.inflater, viewGroup, R.layout.view_right_message_photo), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
									case 22:
										return new RightVideoMessageViewHolder(new VideoMessageLayout(this.inflater, viewGroup, R.layout.view_right_message_video), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
									case 23:
										return new RightFlashMessageViewHolder(new FlashMessageBannerViewHolder(this.inflater, viewGroup, R.layout.view_right_message_flash), this.clickListener, this.viewListener, this.messageListener, this.reactionHandler, (Activity) this.activity);
									case 24:
										return new RightAudioMessageViewHolder(this.playbackController, new AudioMessageLayout(this.inflater, viewGroup, R.layout.view_right_message_audio), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
									case 25:
										return new RightStickerMessageViewHolder(new StickerMessageLayout(this.inflater, viewGroup, R.layout.view_right_message_sticker), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
									default:
										return null;
								}
						}
					} else {
						return new RightGiphyMessageViewHolder(new GifMessageViewHolder(this.inflater, viewGroup, R.layout.view_right_message_giphy), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
					}
				} else {
					return new RightTextMessageViewHolder(new LinkMessageViewHolder(this.inflater, viewGroup, R.layout.view_right_message_text), this.clickListener, this.viewListener, this.messageListener, (Activity) this.activity);
				}
			} else {
				// The reported holder is built with null in place of the view-action and message
				// listeners.
				return new ReportedMessageViewHolder(new ReportedMessageLayout(this.inflater, viewGroup, R.layout.view_left_message_reported), this.clickListener, null, null, (Activity) this.activity);
			}
		}
	}

	/**
	 * Order matters here. The rebind set must be computed against the previous snapshot and
	 * published before submitList starts the diff that reads it. displayedMessages is replaced
	 * only afterwards, so the next call compares with this snapshot.
	 */
	public void refreshMessages() {
		updateHiddenMessages();
		// A new list instance is submitted each time because submitList does nothing when given
		// the list it already holds.
		ArrayList arrayList = new ArrayList(this.messages);
		submitList(arrayList);
		this.displayedMessages = arrayList;
	}

	private static class MessageDiffCallback extends DiffUtil.ItemCallback<InboxMessage> {
		private MessageDiffCallback() {
		}

		@Override
		public boolean areItemsTheSame(InboxMessage inboxMessage, InboxMessage inboxMessage2) {
			return inboxMessage.getId() == inboxMessage2.getId();
		}

		@Override
		public boolean areContentsTheSame(InboxMessage inboxMessage, InboxMessage inboxMessage2) {
			ArrayList<InboxMessage> hidden = InboxMessageAdapter.hiddenMessages;
			if (hidden.contains(inboxMessage) || hidden.contains(inboxMessage2)) {
				return false;
			}
			return inboxMessage.equals(inboxMessage2);
		}
	}
}
