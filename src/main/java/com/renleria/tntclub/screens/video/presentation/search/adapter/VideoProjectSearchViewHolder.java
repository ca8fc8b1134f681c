/*
 * One row of the video project search list. It shows a suggestion's title, an HTML-rendered
 * description, and an avatar image. A click turns the model's id and aggregate into a ProjectModel
 * and pushes it into the adapter's static projectsSearchListener, where VideoProjectSearchActivity
 * picks it up.
 */
package com.renleria.tntclub.screens.video.presentation.search.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji.text.EmojiCompat;

import butterknife.BindDimen;
import butterknife.BindView;

import com.renleria.thtclub.R;
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder;
import com.renleria.tntclub.common.ExtensionsKt;
import com.renleria.tntclub.screens.projects.presentation.ProjectsGlideHelper;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel;
import com.renleria.tntclub.screens.video.presentation.search.ProjectsListSearchItem;
import com.renleria.tntclub.utils.TextUtils;

public class VideoProjectSearchViewHolder extends BaseViewHolder<ProjectsListSearchItem> {
  @BindView(R.id.image_view)
  protected ImageView imageView;
  @BindView(R.id.text_view)
  protected TextView textView;
  @BindView(R.id.description_text_view)
  protected TextView descriptionTextView;
  @BindDimen(R.dimen.search_icon_size)
  int imageSize;

  public VideoProjectSearchViewHolder(ViewGroup viewGroup) {
    super(viewGroup, R.layout.projects_list_search_suggestion_view_holder);
    // The listener is attached once per holder and reads model only when clicked, so a recycled
    // holder needs no new listener.
    itemView.setOnClickListener(v -> onItemClick(this));
  }

  public static void onItemClick(VideoProjectSearchViewHolder videoProjectSearchViewHolder) {
    VideoProjectSearchAdapter.projectsSearchListener.invoke().onNext(new ProjectModel
            (videoProjectSearchViewHolder.model.getId(), (videoProjectSearchViewHolder.model.getAggregate())));
  }

  @Override
  public void bind(ProjectsListSearchItem projectsListSearchItem) {
    super.bind(projectsListSearchItem);
    TextUtils.bindTextView(projectsListSearchItem.getTitle(), textView);
    // Emoji processing runs only after EmojiCompat reports a successful load; until then the raw
    // description is used.
    CharSequence description = EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED ? EmojiCompat.get().process(projectsListSearchItem.getDescription()) : projectsListSearchItem.getDescription();
    descriptionTextView.setText(ExtensionsKt.fromHtml(description.toString()));
    // The avatar request is keyed by the item's avatarId and loads straight into imageView.
    ProjectsGlideHelper.getInstance().getAvatarRequest(projectsListSearchItem.getAvatarId()).into(imageView);
  }
}
