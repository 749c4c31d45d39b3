/*
 * Fills one artificer detail row in a multi-type list: the score, a star rating, a follower line,
 * a follow icon, and up to four tag buttons in each of three radio groups taken from the bean's
 * face, figure and service lists. onCreateViewHolder inflates the layout, and the ViewHolder binds
 * its views and loads both follow icons. onBindViewHolder casts and hands off to bindItem, which
 * remembers the holder so a later updateFollowCount rewrites the follower line of whichever row
 * was bound last. Follow-icon taps go to the listener set through setOnFollowClickListener, which
 * has to be set before the first tap.
 */
package com.talsavan.didi.view.module.didi.itemview;

import static android.view.View.VISIBLE;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.domian.bean.ArtificerDetailBean;
import com.talsavan.domian.bean.ArtificerDetailBean.DataBean.FaceBean;
import com.talsavan.domian.bean.ArtificerDetailBean.DataBean.FigureBean;
import com.talsavan.domian.bean.ArtificerDetailBean.DataBean.ServiceBean;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

import java.util.List;

public class ArtificerDetailViewBinder extends ItemViewBinder {

	private Context context;
	private OnFollowClickListener listener;
	/**
	 * Last holder passed to bindItem; it is null until the first bind. It is replaced on every
	 * bind, so with several rows only the latest one is touched by updateFollowCount.
	 */
	private ViewHolder currentHolder;

	public ArtificerDetailViewBinder(Context context) {
		super();
		this.context = context;
	}

	// Refreshes the follower count on the most recently bound holder.
	public void updateFollowCount(ArtificerDetailBean item) {
		if (currentHolder != null) {
			// A positive count such as 12 becomes "12人关注", and zero or below falls back to "暂无关注".
			// Nothing happens if no row has been bound yet.
			if (item.data.fansCount > 0) {
				currentHolder.mTxtTotalFollowMuns.setText(item.data.fansCount + "人关注");
			} else {
				currentHolder.mTxtTotalFollowMuns.setText("暂无关注");
			}
		}
	}

	public void setOnFollowClickListener(OnFollowClickListener listener) {
		this.listener = listener;
	}

	@NonNull
	@Override
	protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.item_artificer_detail, parent, false);
		return new ViewHolder(rootView);
	}

	@Override
	protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
		// The item must be an ArtificerDetailBean and the holder one made by onCreateViewHolder,
		// or these casts throw ClassCastException.
		bindItem((ViewHolder) holder, (ArtificerDetailBean) item);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected void bindItem(@NonNull final ViewHolder holder, @NonNull final ArtificerDetailBean item) {
		// Recorded before anything else so that updateFollowCount can reach this row later.
		currentHolder = holder;
		// An isFollow of exactly 2 shows the like icon; any other value shows the unlike icon.
		holder.mIvFollowLove.setImageDrawable(item.data.isFollow == 2 ? holder.likeDrawable : holder.unlikeDrawable);
		RxUtils.setClickThrottle(holder.mIvFollowLove,new Consumer<Object>() {
			@Override
			public void accept(Object o) throws Exception {
				// isFollow is read from the bound bean at tap time, so changes to that same bean
				// object are seen without rebinding. listener is used without a null check.
				listener.onClick(holder.mIvFollowLove, item.data.isFollow);
			}
		});
		holder.mBaseRatingBarSeller.setTouchable(false);
		// The star value comes from starNumber cast to float, while wNumber is shown separately as
		// plain text in the score view.
		holder.mBaseRatingBarSeller.setRating((float) item.data.starNumber);
		// Any nonzero count, for example 3, shows "3人关注"; only exactly zero shows "暂无关注".
		if (item.data.fansCount != 0) {
			holder.mTxtTotalFollowMuns.setText(item.data.fansCount + "人关注");
		} else {
			holder.mTxtTotalFollowMuns.setText("暂无关注");
		}
		holder.mTxtTotalScore.setText(String.valueOf(item.data.wNumber));
		List<FaceBean> face = item.data.face;
		List<FigureBean> figure = item.data.figure;
		List<ServiceBean> service = item.data.service;
		// Each of the three lists fills its own group the same way. A list of n entries, with n
		// from 1 to 3, reveals the first n buttons; four or more reveal all four and ignore
		// entries past index 3. Button text is the entry's name followed directly by its count, so
		// name "A" with count 5 reads "A5". An empty list leaves the group and its buttons as they
		// were, because this code only ever sets them visible.
		if (face.size() > 0) {
			holder.mRgFace.setVisibility(VISIBLE);
			if (face.size() == 1) {
				holder.mRbFaceGood1.setVisibility(VISIBLE);
				holder.mRbFaceGood1.setText(face.get(0).name + face.get(0).count);
			} else if (face.size() == 2) {
				holder.mRbFaceGood1.setVisibility(VISIBLE);
				holder.mRbFaceGood2.setVisibility(VISIBLE);
				holder.mRbFaceGood1.setText(face.get(0).name + face.get(0).count);
				holder.mRbFaceGood2.setText(face.get(1).name + face.get(1).count);

			} else if (face.size() == 3) {
				holder.mRbFaceGood1.setVisibility(VISIBLE);
				holder.mRbFaceGood2.setVisibility(VISIBLE);
				holder.mRbFaceGood3.setVisibility(VISIBLE);
				holder.mRbFaceGood1.setText(face.get(0).name + face.get(0).count);
				holder.mRbFaceGood2.setText(face.get(1).name + face.get(1).count);
				holder.mRbFaceGood3.setText(face.get(2).name + face.get(2).count);
			} else {
				holder.mRbFaceGood1.setVisibility(VISIBLE);
				holder.mRbFaceGood2.setVisibility(VISIBLE);
				holder.mRbFaceGood3.setVisibility(VISIBLE);
				holder.mRbFaceGood4.setVisibility(VISIBLE);
				holder.mRbFaceGood1.setText(face.get(0).name + face.get(0).count);
				holder.mRbFaceGood2.setText(face.get(1).name + face.get(1).count);
				holder.mRbFaceGood3.setText(face.get(2).name + face.get(2).count);
				holder.mRbFaceGood4.setText(face.get(3).name + face.get(3).count);
			}
		}
		// Figure entries fill the taidu buttons inside mRgTaidu, with the same size rules as face.
		if (figure.size() > 0) {
			holder.mRgTaidu.setVisibility(VISIBLE);
			if (figure.size() == 1) {
				holder.mRbTaiduGood1.setVisibility(VISIBLE);
				holder.mRbTaiduGood1.setText(figure.get(0).name + figure.get(0).count);
			} else if (figure.size() == 2) {
				holder.mRbTaiduGood1.setVisibility(VISIBLE);
				holder.mRbTaiduGood2.setVisibility(VISIBLE);
				holder.mRbTaiduGood1.setText(figure.get(0).name + figure.get(0).count);
				holder.mRbTaiduGood2.setText(figure.get(1).name + figure.get(1).count);
			} else if (figure.size() == 3) {
				holder.mRbTaiduGood1.setVisibility(VISIBLE);
				holder.mRbTaiduGood2.setVisibility(VISIBLE);
				holder.mRbTaiduGood3.setVisibility(VISIBLE);
				holder.mRbTaiduGood1.setText(figure.get(0).name + figure.get(0).count);
				holder.mRbTaiduGood2.setText(figure.get(1).name + figure.get(1).count);
				holder.mRbTaiduGood3.setText(figure.get(2).name + figure.get(2).count);
			} else {
				holder.mRbTaiduGood1.setVisibility(VISIBLE);
				holder.mRbTaiduGood2.setVisibility(VISIBLE);
				holder.mRbTaiduGood3.setVisibility(VISIBLE);
				holder.mRbTaiduGood4.setVisibility(VISIBLE);
				holder.mRbTaiduGood1.setText(figure.get(0).name + figure.get(0).count);
				holder.mRbTaiduGood2.setText(figure.get(1).name + figure.get(1).count);
				holder.mRbTaiduGood3.setText(figure.get(2).name + figure.get(2).count);
				holder.mRbTaiduGood4.setText(figure.get(3).name + figure.get(3).count);
			}
		}
		// Service entries fill the shoufa buttons inside mRgSangNa; for example, six entries show
		// buttons 1 to 4 with entries 0 to 3.
		if (service.size() > 0) {
			holder.mRgSangNa.setVisibility(VISIBLE);
			if (service.size() == 1) {
				holder.mRbShoufaGood1.setVisibility(VISIBLE);
				holder.mRbShoufaGood1.setText(service.get(0).name + service.get(0).count);
			} else if (service.size() == 2) {
				holder.mRbShoufaGood1.setVisibility(VISIBLE);
				holder.mRbShoufaGood2.setVisibility(VISIBLE);
				holder.mRbShoufaGood1.setText(service.get(0).name + service.get(0).count);
				holder.mRbShoufaGood2.setText(service.get(1).name + service.get(1).count);
			} else if (service.size() == 3) {
				holder.mRbShoufaGood1.setVisibility(VISIBLE);
				holder.mRbShoufaGood2.setVisibility(VISIBLE);
				holder.mRbShoufaGood3.setVisibility(VISIBLE);
				holder.mRbShoufaGood1.setText(service.get(0).name + service.get(0).count);
				holder.mRbShoufaGood2.setText(service.get(1).name + service.get(1).count);
				holder.mRbShoufaGood3.setText(service.get(2).name + service.get(2).count);
			} else {
				holder.mRbShoufaGood1.setVisibility(VISIBLE);
				holder.mRbShoufaGood2.setVisibility(VISIBLE);
				holder.mRbShoufaGood3.setVisibility(VISIBLE);
				holder.mRbShoufaGood4.setVisibility(VISIBLE);
				holder.mRbShoufaGood1.setText(service.get(0).name + service.get(0).count);
				holder.mRbShoufaGood2.setText(service.get(1).name + service.get(1).count);
				holder.mRbShoufaGood3.setText(service.get(2).name + service.get(2).count);
				holder.mRbShoufaGood4.setText(service.get(3).name + service.get(3).count);
			}
		}
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.txt_total_score)
		TextView mTxtTotalScore;
		@BindView(R.id.txt_total_notice)
		TextView mTxtTotalNotice;
		@BindView(R.id.BaseRatingBar_seller)
		BaseRatingBar mBaseRatingBarSeller;
		@BindView(R.id.iv_follow_love)
		ImageView mIvFollowLove;
		@BindView(R.id.txt_total_follow_muns)
		TextView mTxtTotalFollowMuns;
		@BindView(R.id.rb_face_good_1)
		RadioButton mRbFaceGood1;
		@BindView(R.id.rb_face_good_2)
		RadioButton mRbFaceGood2;
		@BindView(R.id.rb_face_good_3)
		RadioButton mRbFaceGood3;
		@BindView(R.id.rb_face_good_4)
		RadioButton mRbFaceGood4;
		@BindView(R.id.rg_face)
		RadioGroup mRgFace;
		@BindView(R.id.txt_taidu_title)
		TextView mTxtTaiduTitle;
		@BindView(R.id.rb_taidu_good_1)
		RadioButton mRbTaiduGood1;
		@BindView(R.id.rb_taidu_good_2)
		RadioButton mRbTaiduGood2;
		@BindView(R.id.rb_taidu_good_3)
		RadioButton mRbTaiduGood3;
		@BindView(R.id.rb_taidu_good_4)
		RadioButton mRbTaiduGood4;
		@BindView(R.id.rg_taidu)
		RadioGroup mRgTaidu;
		@BindView(R.id.txt_shoufa_title)
		TextView mTxtShoufaTitle;
		@BindView(R.id.rb_shoufa_good_1)
		RadioButton mRbShoufaGood1;
		@BindView(R.id.rb_shoufa_good_2)
		RadioButton mRbShoufaGood2;
		@BindView(R.id.rb_shoufa_good_3)
		RadioButton mRbShoufaGood3;
		@BindView(R.id.rb_shoufa_good_4)
		RadioButton mRbShoufaGood4;
		@BindView(R.id.rg_sang_na)
		RadioGroup mRgSangNa;
		Drawable likeDrawable;
		Drawable unlikeDrawable;

		ViewHolder(View rootView) {
			super(rootView);
			// Binding runs in the constructor so every view field is filled before bindItem reads
			// it.
			ButterKnife.bind(this, rootView);
			// The icons are loaded once per holder and reused on every bind, so a change of follow
			// state only swaps which drawable is set.
			likeDrawable = AppContext.getInstance().getDrawable2(R.mipmap.icon_like_love2);
			unlikeDrawable= AppContext.getInstance().getDrawable2(R.mipmap.icon_like_unlove);
		}
	}

	public interface OnFollowClickListener {
		/**
		 * isFollow is the bean's raw value at tap time; 2 is the value bindItem treats as
		 * followed.
		 */
		void onClick(View view, int isFollow);
	}

}
