/*
 * Wraps the views of one event card, whose root is a MaterialCardView. The card holds date and
 * time text, a logo, a Lottie animation, status and title text, and two sides, each with a flag
 * image and a name. bind looks up sixteen children in a fixed order and throws a
 * NullPointerException naming the first one missing. Twelve of them are kept: four containers are
 * checked for presence only. The inflate overloads build the tree and delegate to bind, and every
 * field is final and refers to that one tree.
 */
package com.lansanex.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lansanex.pro.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import io.nn.lpop.LayoutBinding;
import io.nn.lpop.ViewLookup;

import np.NPFog;

public final class EventItemBinding implements LayoutBinding {
    /**
     * bind casts the incoming view to MaterialCardView, so the layout root must be that type or
     * binding fails with a ClassCastException.
     */
    public final MaterialCardView rootView;

    public final TextView dateText;

    public final LinearLayout dateView;

    public final ShapeableImageView eventLogo;

    /**
     * Lottie animation view found by the live_anim_view id. Any animation control is left to the
     * callers.
     */
    public final LottieAnimationView liveAnimView;

    public final TextView statusTxt;

    /**
     * The two sides mirror each other: teamAFlag with teamAName, and teamBFlag with teamBName.
     */
    public final ShapeableImageView teamAFlag;

    public final TextView teamAName;

    public final ShapeableImageView teamBFlag;

    public final TextView teamBName;

    public final TextView timeText;

    public final TextView titleTxt;

    /**
     * Stores the twelve references unchanged. None of the container views checked by bind are
     * passed in.
     */
    public EventItemBinding(MaterialCardView rootView, TextView dateText, LinearLayout dateView,
            ShapeableImageView eventLogo, LottieAnimationView liveAnimView, TextView statusTxt,
            ShapeableImageView teamAFlag, TextView teamAName, ShapeableImageView teamBFlag,
            TextView teamBName, TextView timeText, TextView titleTxt) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.dateView = dateView;
        this.eventLogo = eventLogo;
        this.liveAnimView = liveAnimView;
        this.statusTxt = statusTxt;
        this.teamAFlag = teamAFlag;
        this.teamAName = teamAName;
        this.teamBFlag = teamBFlag;
        this.teamBName = teamBName;
        this.timeText = timeText;
        this.titleTxt = titleTxt;
    }

    /**
     * Resolves the children in the order written and returns a binding only when none is null. The
     * first null ends the chain and leads to the throw below.
     */
    public static EventItemBinding bind(View view) {
        // missingId is overwritten before every lookup, so it names the failing one. Example: if
        // everything up to teamAFlag is found and teamAName is missing, the message reports
        // R.id.teamAName.
        int missingId = R.id.constraintLayout;
        // constraintLayout and constraintLayout2 must both exist, but neither is stored in the
        // binding.
        if (((ConstraintLayout) ViewLookup.findChildViewById(view, R.id.constraintLayout)) != null) {
            missingId = R.id.constraintLayout2;
            if (((ConstraintLayout) ViewLookup.findChildViewById(view, R.id.constraintLayout2)) != null) {
                missingId = R.id.date_text;
                TextView date = (TextView) ViewLookup.findChildViewById(view, R.id.date_text);
                if (date != null) {
                    missingId = R.id.date_view;
                    LinearLayout dayLy = (LinearLayout) ViewLookup.findChildViewById(view, R.id.date_view);
                    if (dayLy != null) {
                        missingId = R.id.event_logo;
                        ShapeableImageView iconImg = (ShapeableImageView) ViewLookup.findChildViewById(view, R.id.event_logo);
                        if (iconImg != null) {
                            missingId = R.id.live_anim_view;
                            LottieAnimationView animationView = (LottieAnimationView) ViewLookup.findChildViewById(view, R.id.live_anim_view);
                            if (animationView != null) {
                                missingId = R.id.status_txt;
                                TextView statusTxt = (TextView) ViewLookup.findChildViewById(view, R.id.status_txt);
                                if (statusTxt != null) {
                                    missingId = R.id.teamAContainer;
                                    // teamAContainer is required only as a presence check. The
                                    // flag and name inside it are looked up by their own ids.
                                    if (((LinearLayout) ViewLookup.findChildViewById(view, R.id.teamAContainer)) != null) {
                                        missingId = R.id.teamAFlag;
                                        ShapeableImageView flagA = (ShapeableImageView) ViewLookup.findChildViewById(view, R.id.teamAFlag);
                                        if (flagA != null) {
                                            missingId = R.id.teamAName;
                                            TextView teamA = (TextView) ViewLookup.findChildViewById(view, R.id.teamAName);
                                            if (teamA != null) {
                                                missingId = R.id.teamBContainer;
                                                // teamBContainer is likewise checked but not kept,
                                                // mirroring the first side.
                                                if (((LinearLayout) ViewLookup.findChildViewById(view, R.id.teamBContainer)) != null) {
                                                    missingId = R.id.teamBFlag;
                                                    ShapeableImageView flagB = (ShapeableImageView) ViewLookup.findChildViewById(view, R.id.teamBFlag);
                                                    if (flagB != null) {
                                                        missingId = R.id.teamBName;
                                                        TextView teamB = (TextView) ViewLookup.findChildViewById(view, R.id.teamBName);
                                                        if (teamB != null) {
                                                            missingId = R.id.time_text;
                                                            TextView time = (TextView) ViewLookup.findChildViewById(view, R.id.time_text);
                                                            if (time != null) {
                                                                missingId = R.id.title_txt;
                                                                TextView title = (TextView) ViewLookup.findChildViewById(view, R.id.title_txt);
                                                                if (title != null) {
                                                                    // Reached only after all sixteen lookups succeed.
                                                                    // The root is cast to MaterialCardView here.
                                                                    return new EventItemBinding((MaterialCardView) view, date,
                                                                            dayLy, iconImg, animationView, statusTxt, flagA,
                                                                            teamA, flagB, teamB, time, title);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed null check falls through to this line. getResourceName gives the full
        // resource name of the id held in missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params and stays detached.
     */
    public static EventItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null if attachToParent is true, since addView is then called on it
     * directly.
     */
    public static EventItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passes false for attaching, so viewGroup only shapes the layout params. Attaching, if
        // asked for, is done afterwards with addView. The layout id is produced by NPFog.d.
        View inflate = layoutInflater.inflate(NPFog.d(2131558929), viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind checks the new tree, so a layout missing any required child fails here rather than
        // later.
        return bind(inflate);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
