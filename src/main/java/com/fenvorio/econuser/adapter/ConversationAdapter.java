/*
 * Supplies a ListView with the rows of a conversation, choosing one of seven row layouts from each
 * message's sender flag and numeric message type. getView inflates a layout only when no recycled
 * view is passed in, caches the child views in a ViewHolder stored as the view's tag, then fills
 * the shared header (time label, name, avatar) through bindLeftRow or bindRightRow before the
 * type-specific content. Each row's time label comes from formatChatTime comparing the message
 * with the one before it in the list, so labels depend on list order. The anonymous, doctorMode
 * and userName settings are read at bind time, so a change only appears on rows bound afterwards.
 * Clicks go to small listener objects built with this adapter, which reach the activity through
 * it.
 */
package com.fenvorio.econuser.adapter;

import android.annotation.SuppressLint;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvorio.econuser.R;
import com.fenvorio.econuser.activity.EconConversationActivity;
import com.fenvorio.econuser.bean.EconConversationBean;
import com.fenvorio.econuser.bean.PatientTeachingBean;
import com.fenvorio.econuser.util.DrawableLoader;
import com.fenvorio.econuser.util.EconLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 
 * 医患会话消息列表适配器
 * 
 */

public class ConversationAdapter extends BaseAdapter {

	/**
	 * Used only to tag the error logged when formatChatTime fails to parse a time.
	 */
	private final String TAG = "EconConversationAdapter";

	/**
	 * Used for inflating, resources and strings; package-private so the listener classes can call
	 * back into it.
	 */
	EconConversationActivity activity;
	/**
	 * The caller's list is kept as is, not copied, so every position lookup reads its current
	 * contents.
	 */
	List<EconConversationBean> messages;
	ListView listView;

	/**
	 * Row view types; ListView uses these as recycler bucket indexes, so every returned type from
	 * 0 to 6 must stay below TYPE_COUNT.
	 */
	private final int TYPE_TEXT_LEFT = 0;
	private final int TYPE_TEXT_RIGHT = 1;
	private final int TYPE_IMAGE_LEFT = 2;
	private final int TYPE_IMAGE_RIGHT = 3;
	private final int TYPE_QUESTION_LEFT = 4;

	private final int TYPE_QUESTION_RIGHT = 5;
	// 发教案
	private final int TYPE_TEACHING_LEFT = 6;
	/**
	 * Returned by getViewTypeCount; must equal the number of distinct non-negative types above.
	 */
	private final int TYPE_COUNT = 7;

	/**
	 * When set, outgoing rows show userName and a default avatar, outgoing images show a
	 * placeholder, and questionnaire and teaching rows get no click listener.
	 */
	private boolean anonymous;
	private String userName;
	/**
	 * When set, incoming rows show a fixed doctor name and avatar instead of the message's own.
	 */
	private boolean doctorMode;

	private String lastTime = "";

	public ConversationAdapter(EconConversationActivity activity,
			List<EconConversationBean> arrayList, ListView listView) {
		this.activity = activity;
		messages = arrayList;
		this.listView = listView;
	}

	@Override
	public int getItemViewType(int pos) {
		// Maps msgType 2 to text, 1 to image, 3 to questionnaire and 4 to teaching; type 4 exists
		// only for incoming messages, so an outgoing message with type 4 gets -1.
		EconConversationBean message = messages.get(pos);
		boolean isSender = message.isSender();
		int ConversationMsgType = message.getMsgType();
		if (isSender) {
			// 自己发的
			switch (ConversationMsgType) {
			case 2:
				return TYPE_TEXT_RIGHT;
			case 1:
				return TYPE_IMAGE_RIGHT;
			case 3:
				return TYPE_QUESTION_RIGHT;
			default:
				// -1 equals AdapterView.ITEM_VIEW_TYPE_IGNORE, so the list never offers a recycled
				// view for such a row and getView sees a null convertView.
				return -1;
			}
		} else {
			// 别人发的
			switch (ConversationMsgType) {
			case 2:
				return TYPE_TEXT_LEFT;
			case 1:
				return TYPE_IMAGE_LEFT;
			case 3:
				return TYPE_QUESTION_LEFT;
			case 4:
				return TYPE_TEACHING_LEFT;
			default:
				return -1;
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Unknown types get an empty placeholder view with no tag and skip all binding below.
			if (type < 0) {
				return new View(activity);
			}
			switch (type) {
			case TYPE_TEXT_LEFT:
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.conversation_msg_text_left, null);
				// time, name and avatar
				initLeftViews(convertView, viewHolder);
				// message content
				viewHolder.leftText = (TextView) convertView
						.findViewById(R.id.msgText);
				break;

			case TYPE_TEXT_RIGHT:
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.conversation_msg_text_right, null);
				// time, name and avatar
				initRightViews(convertView, viewHolder);
				// message content
				viewHolder.rightText = (TextView) convertView
						.findViewById(R.id.msgText);
				break;

			case TYPE_IMAGE_LEFT:
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.conversation_msg_img_left, null);
				// time, name and avatar
				initLeftViews(convertView, viewHolder);
				// message content
				viewHolder.leftImage = (ImageView) convertView
						.findViewById(R.id.msgImg);
				break;
			case TYPE_IMAGE_RIGHT:
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.conversation_msg_img_right, null);
				// time, name and avatar
				initRightViews(convertView, viewHolder);
				// message content
				viewHolder.rightImage = (ImageView) convertView
						.findViewById(R.id.msgImg);
				break;
			case TYPE_QUESTION_LEFT:
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.conversation_questionnarie_img_left, null);
				// time, name and avatar
				initLeftViews(convertView, viewHolder);
				// message content
				viewHolder.questionRead = (TextView) convertView
						.findViewById(R.id.questionnarie_Isread);
				viewHolder.questionTitle = (TextView) convertView
						.findViewById(R.id.question_titleId);
				viewHolder.questionLayout = (RelativeLayout) convertView
						.findViewById(R.id.questionnarieLayoutId);

				break;
			case TYPE_QUESTION_RIGHT:
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.conversation_msg_questionnarie_right, null);
				// time, name and avatar
				initRightViews(convertView, viewHolder);
				// message content
				viewHolder.questionRead = (TextView) convertView
						.findViewById(R.id.questionnarie_Isread);
				viewHolder.questionTime = (TextView) convertView
						.findViewById(R.id.questionnarie_timeId);
				viewHolder.questionTitle = (TextView) convertView
						.findViewById(R.id.question_titleId);
				viewHolder.questionLayout = (RelativeLayout) convertView
						.findViewById(R.id.questionnarieLayoutId);

				break;
			case TYPE_TEACHING_LEFT:
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.conversation_developteaching_left, null);
				// time, name and avatar
				initLeftViews(convertView, viewHolder);

				// message content
				viewHolder.teachingTitle = (TextView) convertView
						.findViewById(R.id.patientTeaching_titleId);
				viewHolder.teachingLayout = (RelativeLayout) convertView
						.findViewById(R.id.patientTeachingLayoutId);

				break;

			}
			if (convertView != null) {
				convertView.setTag(viewHolder);
			}
		} else {
			// A recycled view comes from the same view type bucket, so its tag holds a ViewHolder
			// whose fields for this type are already filled.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// The first row compares against an empty previous time, which formatChatTime replaces
		// with the current time; later rows compare with the message just above.
		EconConversationBean message = messages.get(position);
		String displayTime = "";
		if (position == 0) {
			displayTime = formatChatTime("", message.getConsultTime());
		} else {
			EconConversationBean lastMessage = messages.get(position - 1);
			displayTime = formatChatTime(lastMessage.getConsultTime(),
					message.getConsultTime());
		}
		switch (type) {
		case TYPE_TEXT_LEFT:
			bindLeftRow(viewHolder, message, displayTime);
			viewHolder.leftText.setText(message.getMsgText());
			break;

		case TYPE_TEXT_RIGHT:
			bindRightRow(viewHolder, message, displayTime);
			viewHolder.rightText.setText(message.getMsgText());
			// bindRightRow has just set the fail icon's visibility from the send status, so it
			// must run first for this check to see the current state.
			if (viewHolder.sendFailImage.getVisibility() == View.VISIBLE) {
				viewHolder.sendFailImage.setOnClickListener(new ResendTextListener(this, message));
			}
			break;
		case TYPE_IMAGE_LEFT:

			bindLeftRow(viewHolder, message, displayTime);

			loadSmallImage(message, viewHolder.leftImage);

			break;
		case TYPE_IMAGE_RIGHT:
			bindRightRow(viewHolder, message, displayTime);
			if (viewHolder.sendFailImage.getVisibility() == View.VISIBLE) {// 再次发送图片
				viewHolder.sendFailImage
						.setOnClickListener(new ResendImageListener(this, message));
			}
			// Anonymous mode never loads the real picture for outgoing images.
			if (anonymous) {
				viewHolder.rightImage.setImageResource(R.drawable.no_display);
			} else {

				loadSmallImage(message, viewHolder.rightImage);
			}
			break;
		case TYPE_QUESTION_LEFT:
			bindLeftRow(viewHolder, message, displayTime);

			// isNewFlag true shows the "answered" label, false the "not answered" label.
			viewHolder.questionRead
					.setText(message.getMyQuestionnireBean().isNewFlag() ? "已答复"
							: "未答复");
			viewHolder.questionTitle.setText(message.getMyQuestionnireBean()
					.getQuesstionName());

			if (!anonymous) {
				viewHolder.questionLayout.setOnClickListener(new QuestionnaireClickListener(this, message));
			}
			break;

		case TYPE_QUESTION_RIGHT:
			bindRightRow(viewHolder, message, displayTime);
			// Outgoing questionnaire rows show no content; all three fields are cleared so
			// recycled text does not linger.
			viewHolder.questionRead.setText("");
			viewHolder.questionTime.setText("");
			viewHolder.questionTitle.setText("");
			break;
		case TYPE_TEACHING_LEFT:
			bindLeftRow(viewHolder, message, displayTime);
			PatientTeachingBean patientTeachingBean = message.getPatientTeachingBean();
			// A teaching row with no bean keeps the header but leaves its title and click handling
			// unchanged.
			if (patientTeachingBean != null) {

				viewHolder.teachingTitle.setText(patientTeachingBean.getContent());
				if (!anonymous) {
					viewHolder.teachingLayout.setOnClickListener(new TeachingClickListener(this, patientTeachingBean));
				}
			}
			break;
		}

		return convertView;
	}

	/**
	 * 初始显示左边的数据
	 * 
	 * @param view
	 * @param viewHolder
	 */
	private void initLeftViews(View view, ViewHolder viewHolder) {
		viewHolder.timeView = (TextView) view.findViewById(R.id.middleShowTime);
		viewHolder.senderAvatar = (ImageView) view
				.findViewById(R.id.msgSenderImg);
		viewHolder.senderName = (TextView) view.findViewById(R.id.msgSenderName);
	}

	/**
	 * 绑定左边的数据
	 * 
	 * @param viewHolder
	 * @param message
	 * @param displayTime
	 */
	private void bindLeftRow(ViewHolder viewHolder, EconConversationBean message,
			String displayTime) {
		// An empty label means the message is within ten minutes of the previous one, so the label
		// is hidden rather than left blank.
		if (!TextUtils.isEmpty(displayTime)) {
			viewHolder.timeView.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(displayTime);
		} else {
			viewHolder.timeView.setVisibility(View.GONE);
		}

		String avatarUrl = message.getMsgSenderImg();

		if (doctorMode) {
			viewHolder.senderName.setText(activity
					.getString(R.string.econDoctorStr));
			viewHolder.senderAvatar
					.setImageResource(R.drawable.tt_doc);
		} else {

			viewHolder.senderName.setText(message.getMsgSenderName());
			// The avatar path is prefixed with the image host without checking for an existing
			// scheme, unlike bindRightRow; the URL goes into the view's tag before loading.
			if (!TextUtils.isEmpty(avatarUrl)) {
				avatarUrl = "http://img.clinic.example" + avatarUrl;
				viewHolder.senderAvatar.setTag(avatarUrl);
				// Cached under "doctor/" keyed by operateId; a non-null result is shown at once,
				// otherwise the view keeps its current image until the loader calls back.
				Drawable cachedImage = DrawableLoader.getInstance()
						.loadDrawable(avatarUrl, "doctor/",
								message.getOperateId(), new ImageTagCallback(this));
				if (cachedImage != null) {
					viewHolder.senderAvatar.setImageDrawable(cachedImage);
				}
			}
		}

	}

	/**
	 * 绑定右边的数据
	 * 
	 * @param viewHolder
	 * @param message
	 * @param displayTime
	 */
	private void bindRightRow(ViewHolder viewHolder, EconConversationBean message,
			String displayTime) {
		if (!TextUtils.isEmpty(displayTime)) {
			viewHolder.timeView.setVisibility(View.VISIBLE);
			viewHolder.timeView.setText(displayTime);
		} else {
			viewHolder.timeView.setVisibility(View.GONE);
		}

		// Status 1 shows the progress bar, -1 shows the fail icon, 0 and any other value hide
		// both.
		if (message.getSendStatus() == 0) {
			viewHolder.sendFailImage.setVisibility(View.GONE);
			viewHolder.sendProgress.setVisibility(View.GONE);
		} else if (message.getSendStatus() == 1) {
			viewHolder.sendFailImage.setVisibility(View.GONE);
			viewHolder.sendProgress.setVisibility(View.VISIBLE);
		} else if (message.getSendStatus() == -1) {
			viewHolder.sendFailImage.setVisibility(View.VISIBLE);
			viewHolder.sendProgress.setVisibility(View.GONE);
		} else {
			viewHolder.sendFailImage.setVisibility(View.GONE);
			viewHolder.sendProgress.setVisibility(View.GONE);
		}

		if (anonymous) {// 匿名时显示设置的用户名和默认头像
			viewHolder.senderName.setText(getUserName());
			viewHolder.senderAvatar.setImageResource(R.drawable.user);
		} else {
			viewHolder.senderName.setText(message.getMsgSenderName());

			String avatarUrl = message.getMsgSenderImg();

			if (!TextUtils.isEmpty(avatarUrl)) {

				// Only paths that do not already start with "http" get the host prefix.
				if (!avatarUrl.startsWith("http")) {
					avatarUrl = "http://img.clinic.example" + avatarUrl;
				}
				viewHolder.senderAvatar.setTag(avatarUrl);
				// Own avatars are cached under "user/" keyed by the message id rather than
				// operateId.
				Drawable cachedImage = DrawableLoader.getInstance()
						.loadDrawable(avatarUrl, "user/", message.getId(),
								new SecondaryImageTagCallback(this));
				if (cachedImage != null) {
					viewHolder.senderAvatar.setImageDrawable(cachedImage);
				}
			}
		}

	}

	/**
	 * 初始显示右边的数据
	 * 
	 * @param view
	 * @param viewHolder
	 */
	private void initRightViews(View view, ViewHolder viewHolder) {
		viewHolder.timeView = (TextView) view.findViewById(R.id.middleShowTime);
		viewHolder.senderAvatar = (ImageView) view
				.findViewById(R.id.msgSenderImg);
		viewHolder.senderName = (TextView) view.findViewById(R.id.msgSenderName);
		viewHolder.sendFailImage = (ImageView) view
				.findViewById(R.id.sendFailImg);
		viewHolder.sendProgress = (ProgressBar) view
				.findViewById(R.id.progressView);
	}

	/**
	 * Only the fields matching a row's view type are filled; the rest stay null for that row.
	 */
	class ViewHolder {
		public TextView timeView;
		public ImageView senderAvatar;
		public TextView senderName;

		// left message view
		public TextView leftText;
		public ImageView leftImage;

		public TextView questionTitle;
		public TextView questionTime;
		public TextView questionRead;

		public RelativeLayout questionLayout; // 点击问卷

		public RelativeLayout teachingLayout; // 点击教案
		public TextView teachingTitle;

		// right message view
		public TextView rightText;
		public ImageView rightImage;
		public ImageView sendFailImage;
		public ProgressBar sendProgress;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public boolean isAnonymous() {
		return anonymous;
	}

	public void setAnonymous(boolean anonymous) {
		this.anonymous = anonymous;
	}

	public boolean isDoctorMode() {
		return doctorMode;
	}

	public void setDoctorMode(boolean doctorMode) {
		this.doctorMode = doctorMode;
	}

	@SuppressLint("SimpleDateFormat")
	private String formatChatTime(String previousTime, String currentTime) {
		SimpleDateFormat simpleDateFormat2 = null, simpleDateFormat3 = null;
		simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
		simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String interval = "";

		try {
			if (TextUtils.isEmpty(currentTime)) {
				currentTime = simpleDateFormat3.format(new Date());
			}
			// 1. 与前一个消息时间间隔不少于10分钟才显示时间

			Date currentDate = simpleDateFormat3.parse(currentTime);// 当前的消息要显示的时间

			if (TextUtils.isEmpty(previousTime)) {// 没有前一个消息时按当前时间计算
				previousTime = simpleDateFormat3.format(new Date());
			}
			Date previousDate = simpleDateFormat3.parse(previousTime);
			// Integer division counts whole ten-minute blocks and truncates toward zero, so the
			// sign of the gap does not matter after Math.abs.
			long minuteInterval = (previousDate.getTime() - currentDate
					.getTime()) / (1000 * 60 * 10);

			if (Math.abs(minuteInterval) < 1) {
				lastTime = currentTime;
				return interval;
			}

			// 2. 与当前时间是否是同一天

			Date maybeDate = simpleDateFormat2.parse(currentTime);

			// Both dates are cut to midnight by reparsing the day-only format, so day counts
			// calendar days between the message and today.
			Date currentDate2 = simpleDateFormat2.parse(simpleDateFormat2
					.format(new Date()));

			long day = (currentDate2.getTime() - maybeDate.getTime())
					/ (1000 * 60 * 60 * 24);

			final String DATE_JUST = "今天";

			Calendar chatCalendar = Calendar.getInstance();

			chatCalendar.setTime(simpleDateFormat3.parse(currentTime));

			// Zero and negative values both count as today, so a message dated in the future is
			// labelled as today.
			if (day <= 0) {
				interval = DATE_JUST;
				interval = interval + " " + padTime(chatCalendar.get(Calendar.HOUR_OF_DAY)) + ":"
						+ padTime(chatCalendar.get(Calendar.MINUTE));
			}

			if (day == 1) {

				interval = "昨天";
				interval = interval + " " + padTime(chatCalendar.get(Calendar.HOUR_OF_DAY)) + ":"
						+ padTime(chatCalendar.get(Calendar.MINUTE));
			}

			// Two or more days back: the year is shown only when it differs from the current year.
			if (day > 1) {

				Calendar nowCalendar = Calendar.getInstance();
				nowCalendar.setTime(new Date());
				int chatYear = chatCalendar.get(Calendar.YEAR);
				int nowYear = nowCalendar.get(Calendar.YEAR);

				if (chatYear == nowYear) {
					interval = (chatCalendar.get(Calendar.MONTH) + 1) + "月" + chatCalendar.get(Calendar.DAY_OF_MONTH) + "日" + " "
							+ padTime(chatCalendar.get(Calendar.HOUR_OF_DAY)) + ":"
							+ padTime(chatCalendar.get(Calendar.MINUTE));
				} else {
					interval = chatYear + "年" + (chatCalendar.get(Calendar.MONTH) + 1) + "月" + chatCalendar.get(Calendar.DAY_OF_MONTH)
							+ "日" + " " + padTime(chatCalendar.get(Calendar.HOUR_OF_DAY)) + ":"
							+ padTime(chatCalendar.get(Calendar.MINUTE));
				}

			}

			lastTime = currentTime;
		} catch (ParseException e) {
			EconLog.logError(TAG, "ParseException:" + e);
		}
		return interval;
	}

	/**
	 * 加载小图
	 * 
	 * @param message
	 * @param imageView
	 */
	private void loadSmallImage(final EconConversationBean message, final ImageView imageView) {
		// Without a small image path the default thumbnail is shown and sized at once; otherwise
		// the loader supplies it, from cache immediately or later through the callback.
		String msgImg = message.getSmallImage();
		if (TextUtils.isEmpty(msgImg)) {
			// The layout size is the drawable's minimum size times screen density, truncated to
			// int; a 100x80 drawable at density 1.5 gives 150x120.
			float scale = activity.getResources().getDisplayMetrics().density;

			Drawable cachedImage = new BitmapDrawable(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.thumb_default));

			// The image's parent in every image row layout must be a RelativeLayout, or this cast
			// throws.
			RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

			l.height = (int) (cachedImage.getMinimumHeight() * scale);
			l.width = (int) (cachedImage.getMinimumWidth() * scale);
			imageView.setLayoutParams(l);

			imageView.setImageDrawable(cachedImage);
		} else {

			msgImg = "http://img.clinic.example" + msgImg;

			// The URL is stored as the view's tag before loading, keyed in the cache by message id
			// under "imgMsg/small/".
			imageView.setTag(msgImg);
			Drawable cachedImage = DrawableLoader.getInstance().loadDrawable(msgImg,
					"imgMsg/small/", message.getId(),
					new ImageTagSizingCallback(this));
			// On a cache miss the view keeps its previous drawable and size until the loader
			// finishes.
			if (cachedImage != null) {

				float scale = activity.getResources().getDisplayMetrics().density;
				RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

				l.height = (int) (cachedImage.getMinimumHeight() * scale);
				l.width = (int) (cachedImage.getMinimumWidth() * scale);
				imageView.setLayoutParams(l);

				imageView.setImageDrawable(cachedImage);
			}
		}
		// Set in both branches, so the default thumbnail is clickable too.
		imageView.setOnClickListener(new ConversationImageClickListener(this, message));
	}

	private String padTime(int time) {
		// Pads single digits to two characters: 7 becomes "07", 12 stays "12".
		return time >= 10 ? time + "" : "0" + time;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
