// Stand-in for BigImageViewPager (cc.shinichi.library), not served by Maven Central: the full-screen
// preview that ImagePreview.start() shows - the images in a ViewPager (loaded with Glide), with
// tap/long-press listeners, double-tap zoom, drag-to-close and a close button as configured.
package cc.shinichi.library;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

/**
 * The real library shows its preview in an activity of its own; this stub shows it in a
 * full-screen dialog over the calling context, with plain ImageViews loaded by Glide.
 */
class ImagePreviewDialog extends Dialog {
    private final ImagePreview options;
    private final List<ImageInfo> images;
    private final Activity activity;
    private final float density;
    private ViewPager viewPager;
    private FrameLayout root;

    ImagePreviewDialog(Context context, ImagePreview options) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.options = options;
        this.images = new ArrayList<>(options.imageInfoList);
        this.activity = findActivity(context);
        this.density = context.getResources().getDisplayMetrics().density;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(buildContent(context));
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    private View buildContent(Context context) {
        root = new DragCloseLayout(context);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (options.bigImagePageChangeListener != null) {
                    options.bigImagePageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (options.bigImagePageChangeListener != null) {
                    options.bigImagePageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (options.bigImagePageChangeListener != null) {
                    options.bigImagePageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        viewPager.setCurrentItem(options.index, false);

        if (options.showCloseButton) {
            ImageView close = new ImageView(context);
            close.setImageResource(options.closeIconResId);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.BOTTOM | Gravity.START);
            lp.setMargins(dp(20), 0, 0, dp(20));
            root.addView(close, lp);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        return root;
    }

    /** The URL shown for an image under the load strategy. */
    private String urlFor(ImageInfo info) {
        if (options.loadStrategy == ImagePreview.LoadStrategy.NetworkAuto && !isWifi()) {
            return info.getThumbnailUrl();
        }
        return info.getOriginUrl();
    }

    private boolean isWifi() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (SecurityException e) {
            return false;
        }
    }

    private View createProgressView() {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setIndeterminate(true);
        bar.setLayoutParams(new FrameLayout.LayoutParams(dp(40), dp(40), Gravity.CENTER));
        return bar;
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(container.getContext());
            final ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            final View progress = createProgressView();
            page.addView(progress);
            if (options.progressListener != null) {
                // This stub sends the progress listener only 0 when loading starts and 100 when it
                // ends, whereas the library reports intermediate percentages while it downloads an
                // original image.
                options.progressListener.progress(progress, 0);
            }
            final GestureDetector detector = new GestureDetector(container.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (options.enableClickClose) {
                        dismiss();
                    }
                    if (options.bigImageClickListener != null) {
                        options.bigImageClickListener.onClick(activity, imageView, position);
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    boolean zoomed = imageView.getScaleX() > 1f;
                    if (!zoomed) {
                        imageView.setPivotX(e.getX());
                        imageView.setPivotY(e.getY());
                    }
                    float scale = zoomed ? 1f : 2f;
                    imageView.animate().scaleX(scale).scaleY(scale).setDuration(options.zoomTransitionDuration).start();
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    if (options.bigImageLongClickListener != null) {
                        options.bigImageLongClickListener.onLongClick(activity, imageView, position);
                    }
                }
            });
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return detector.onTouchEvent(event);
                }
            });
            Glide.with(container.getContext())
                    .load(urlFor(images.get(position)))
                    .error(options.errorPlaceHolder)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loadFinished(progress);
                            if (options.showErrorToast) {
                                Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loadFinished(progress);
                            return false;
                        }
                    })
                    .into(imageView);
            container.addView(page);
            return page;
        }

        private void loadFinished(View progress) {
            progress.setVisibility(View.GONE);
            if (options.progressListener != null) {
                options.progressListener.progress(progress, 100);
                options.progressListener.finish(progress);
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** Lets a vertical drag on an unzoomed image move the pager and, far enough, close the preview. */
    private class DragCloseLayout extends FrameLayout {
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;

        DragCloseLayout(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        private boolean currentZoomed() {
            View page = viewPager.getFocusedChild();
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View child = viewPager.getChildAt(i);
                if (child instanceof ViewGroup && ((ViewGroup) child).getChildAt(0).getScaleX() > 1f) {
                    return true;
                }
            }
            return page != null && page.getScaleX() > 1f;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!options.enableDragClose || currentZoomed()) {
                return false;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    boolean allowed = dy > 0 || options.enableUpDragClose;
                    if (allowed && Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        dragging = true;
                    }
                    break;
                default:
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!dragging) {
                return super.onTouchEvent(ev);
            }
            float dy = ev.getY() - downY;
            if (dy < 0 && !options.enableUpDragClose) {
                dy = 0;
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    viewPager.setTranslationY(dy);
                    float fraction = Math.min(1f, Math.abs(dy) / Math.max(1, getHeight()));
                    setBackground(new ColorDrawable(Color.argb((int) (255 * (1f - fraction)), 0, 0, 0)));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    if (Math.abs(dy) > getHeight() / 6f) {
                        dismiss();
                    } else {
                        viewPager.animate().translationY(0).setDuration(200).start();
                        setBackgroundColor(Color.BLACK);
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
