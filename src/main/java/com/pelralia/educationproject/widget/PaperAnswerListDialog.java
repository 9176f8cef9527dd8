/*
 * Full-screen answer-card dialog for a paper. showPaper turns the paper's question groups into a
 * two-level list and shows the dialog: each group has a title row followed by a five-column grid
 * of numbered cells. Each cell's colour comes from the answer PaperDbDao has stored for the paper
 * id and question id, judged according to the exam status. updateStatus and setAnswerMode decide
 * which bottom bars and whether the countdown row are visible. updateStatus(3) also subscribes to
 * CountdownEvent until onStop. Button and cell taps go out through OnAnswerActionListener.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelralia.educationproject.bean.PaperDbBean;
import com.pelralia.educationproject.bean.PaperItemBean;
import com.pelralia.educationproject.bean.UnitFirstBean;
import com.pelralia.educationproject.bean.UnitSecondBean;
import com.pelralia.educationproject.mvp.practice.event.CountdownEvent;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.utils.StringUtils;
import com.pelralia.educationproject.utils.db.PaperDbDao;
import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 试卷答题卡弹窗
 */
public class PaperAnswerListDialog extends Dialog implements View.OnClickListener {
    /**
     * Combined with each question id to look up the stored answer for a cell.
     */
    private String paperId;
    /**
     * Last status given to updateStatus, or 0 if it was never called. showPaper passes it to the
     * group adapter as its columnCount argument.
     */
    private int examStatus;
    /**
     * The countdown subscription made by updateStatus(3); it is released when the dialog stops.
     */
    private Disposable countdownDisposable;

    /**
     * Null until setActionListener is called; every button and cell callback checks for null
     * before using it.
     */
    OnAnswerActionListener actionListener;

    private String answerMode;//答题模式

    /**
     * Action bar hidden by updateStatus for statuses 2, 4 and 5, and by setAnswerMode for ERROR,
     * SMART and COLLECTION.
     */
    private View bottomContent;

    /**
     * Made visible by setAnswerMode for ERROR and SMART, and hidden for COLLECTION.
     */
    private View errorContent;

    private Context context;
    private PaperAnswerGroupAdapter adapter;

    private RecyclerView recyclerView;

    TextView tvHour;
    TextView tvMinute;
    TextView tvSecond;

    /**
     * Hex colours used with Color.parseColor and BackgroundStyles; colorText and
     * colorTextSecondary hold the same value.
     */
    private static String colorGreen = "#26C85F";
    private static String colorRed = "#DF235D";
    private static String colorBlue = "#1CA0F2";
    private static String colorBackground = "#FAFAFA";
    private static String colorBlack = "#0E0E0E";
    private static String colorTextSecondary = "#333333";
    private static String colorBorder = "#E4E4E4";
    private static String colorWhite = "#ffffff";
    private static String colorText = "#333333";
    private static String colorLightGray = "#cccccc";

    public PaperAnswerListDialog(@NonNull Context context, String paperId) {
        super(context, R.style.NewDialogStyle);
        this.paperId = paperId;
        // The layout is set before initViews so its findViewById calls can find the views.
        setContentView(R.layout.dialog_paper_answer_list_layout);
        initViews(context);
    }

    @Override
    public void onClick(View v) {
        // btn_paper_commit and btn_error_commit both report onFinish. btn_cancel only dismisses
        // and does not notify the listener.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_next_time:
                if (actionListener != null) {
                    actionListener.onRemindLater();
                }
                break;
            case R.id.btn_paper_commit:
                if (actionListener != null) {
                    actionListener.onFinish();
                }
                break;
            case R.id.btn_error_commit:
                if (actionListener != null) {
                    actionListener.onFinish();
                }
                break;
        }
    }

    private void initViews(@NonNull Context context) {
        this.context = context;
        // An outside tap cannot close this dialog.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setWindowAnimations(R.style.DialogDownInStyle);
            //可以自己设置想要的宽高
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Unlike the coupon sheet, this dialog fills the screen both across and down.
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        recyclerView = findViewById(R.id.recyclerView);
        tvHour = findViewById(R.id.tv_hour);
        tvMinute = findViewById(R.id.tv_minute);
        tvSecond = findViewById(R.id.tv_second);

        bottomContent = findViewById(R.id.ll_bottom_content);
        errorContent = findViewById(R.id.ll_error_content);

        // All four buttons go to onClick, which acts on the view id.
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_next_time).setOnClickListener(this);
        findViewById(R.id.btn_paper_commit).setOnClickListener(this);
        findViewById(R.id.btn_error_commit).setOnClickListener(this);
    }

    /**
     * Statuses 2, 4 and 5 hide the bottom action bar. Only 3 shows the countdown row and
     * subscribes CountdownConsumer to CountdownEvent, replacing any earlier subscription.
     */
    public void updateStatus(int examStatus) {
        boolean isStartExam = false;
        this.examStatus = examStatus;
        // For example, status 3 shows the bottom bar and the countdown row, status 1 shows the bar
        // without the countdown, and status 4 hides both.
        if (examStatus == 2 || examStatus == 5 || examStatus == 4) {
            bottomContent.setVisibility(View.GONE);
        } else {
            bottomContent.setVisibility(View.VISIBLE);
        }

        if (examStatus == 3) {
            isStartExam = true;
        }
        findViewById(R.id.ll_time_content).setVisibility(isStartExam ? View.VISIBLE : View.GONE);
        // Other statuses hide the countdown row but leave any existing subscription running until
        // onStop.
        if (isStartExam) {
            if (countdownDisposable != null) {
                countdownDisposable.dispose();
            }
            countdownDisposable = RxBus.getDefault().subscribe(CountdownEvent.class, new CountdownConsumer(this));
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    /**
     * Null leaves the previous mode and the views untouched. A mode other than ERROR, SMART or
     * COLLECTION is stored but changes no view. updateStatus also sets bottomContent, so whichever
     * of the two runs last decides its visibility.
     */
    public void setAnswerMode(String answerMode) {
        if (answerMode == null) {
            return;
        }
        this.answerMode = answerMode;
        if (answerMode.equals("ERROR") || answerMode.equals("SMART")) {
            //错题本模式
            errorContent.setVisibility(View.VISIBLE);
            bottomContent.setVisibility(View.GONE);
        } else if (answerMode.equals("COLLECTION")) {
            //收藏模式
            errorContent.setVisibility(View.GONE);
            bottomContent.setVisibility(View.GONE);
        }
    }

    /**
     * Each call builds a new group adapter that replaces the previous one, then opens the dialog.
     * The examStatus argument and the status stored by updateStatus are both passed on, so the
     * stored value is whatever updateStatus set before this call.
     */
    public void showPaper(final int examStatus, List<PaperItemBean> paperList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PaperAnswerGroupAdapter(examStatus, this.examStatus, paperId, buildItems(paperList));
        recyclerView.setAdapter(adapter);
        // expandAll opens every group so each title row is followed by its grid row. The list then
        // scrolls back to the top.
        adapter.expandAll();
        recyclerView.scrollToPosition(0);//移动到首位
        // Cell taps reach this listener through PaperAnswerItemClickListener and are passed
        // unchanged to actionListener.
        adapter.setItemListener(new PaperAnswerListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int parentQuestionType, int position, int childPosition) {
                if (actionListener != null) {
                    actionListener.onItemSelected(parentQuestionType, position, childPosition);
                }
            }
        });
        show();
    }

    /**
     * Makes one UnitFirstBean title with one UnitSecondBean grid child for each group. A group of
     * question type 12 is not shown itself: each of its children that is also type 12 becomes its
     * own group, titled from the child and holding the child's sublevel list. A null or empty
     * input gives an empty list. For example, a type-1 group plus a type-12 group with two type-12
     * children gives three groups.
     */
    private List<MultiItemEntity> buildItems(List<PaperItemBean> paperItemBeans) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (paperItemBeans != null && paperItemBeans.size() != 0) {
            for (PaperItemBean bean : paperItemBeans) {
                if (bean.getQuestionType() == 12) {
                    List<PaperItemBean.QLListBean> qlListBeans = bean.getQLList();
                    if (qlListBeans != null) {
                        for (PaperItemBean.QLListBean qlBean : qlListBeans) {
                            if (qlBean.getQuestionType() == 12) {
                                // A new PaperItemBean holds only the name, type and per-question
                                // score copied from the child; buildTitle reads the name and
                                // score.
                                PaperItemBean itemBean = new PaperItemBean();
                                itemBean.setQuestionTypeName(qlBean.getQuestionTypeName());
                                itemBean.setQuestionType(qlBean.getQuestionType());
                                itemBean.setIsScore(qlBean.getIsScore());
                                UnitFirstBean unitFirstBean = new UnitFirstBean(itemBean);
                                unitFirstBean.addSubItem(new UnitSecondBean(qlBean.getQuestionType(),
                                        qlBean.getQSublevelList()));
                                items.add(unitFirstBean);
                            }
                        }
                    }
                    // Children of a type-12 group that are not type 12 produce no row.
                    continue;
                }
                UnitFirstBean unitFirstBean = new UnitFirstBean(bean);
                unitFirstBean.addSubItem(new UnitSecondBean(bean.getQuestionType(), bean.getQLList()));
                items.add(unitFirstBean);
            }

        }
        return items;
    }


    /**
     * View type 0 binds a group title and view type 1 binds the grid under it. The type of each
     * item comes from its bean.
     */
    static class PaperAnswerGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
        private String paperId;
        private int mode;
        private int columnCount;
        OnItemSelectListener itemListener;

        private PaperAnswerGroupAdapter(int mode, int columnCount, String paperId, List<MultiItemEntity> data) {
            super(data);
            addItemType(0, R.layout.item_paper_answer_first_level);
            addItemType(1, R.layout.item_paper_answer_second_level);
            this.mode = mode;
            this.columnCount = columnCount;
            this.paperId = paperId;
        }

        public void setItemListener(OnItemSelectListener itemListener) {
            this.itemListener = itemListener;
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiItemEntity item) {
            switch (helper.getItemViewType()) {
                case 0:
                    bindTitle(helper, item);
                    break;
                case 1:
                    bindGrid(helper, item);
                    break;

            }
        }

        /**
         * A new grid adapter is made each time this row is bound, so the cells show the answers
         * stored at that moment.
         */
        private void bindGrid(BaseViewHolder helper, MultiItemEntity item) {
            final UnitSecondBean section = (UnitSecondBean) item;
            List<PaperItemBean.QLListBean> qlListBeans = section.getQlListBeanList();

            RecyclerView recyclerView = helper.getView(R.id.rv_paper_answer);
            // The span count of 5 matches the columnCount of 5 given to the cell adapter, which
            // uses it to find the first row.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
            // Arguments are matched by position. The cell adapter's mode becomes this adapter's
            // columnCount (the status last given to updateStatus), and its columnCount is 5. Its
            // selectedPosition becomes this adapter's mode (the examStatus passed to showPaper).
            PaperAnswerAdapter gridAdapter = new PaperAnswerAdapter(columnCount, 5, mode, paperId, qlListBeans);
            recyclerView.setAdapter(gridAdapter);
            gridAdapter.setOnItemClickListener(new PaperAnswerItemClickListener(this, gridAdapter, section));
        }

        private void bindTitle(BaseViewHolder helper, MultiItemEntity item) {
            UnitFirstBean firstBean = (UnitFirstBean) item;
            helper.setText(R.id.tv_title, buildTitle(firstBean));
        }


        /**
         * A score of -1, or a group with no questions, gives only the type name. Otherwise the
         * per-question score, the question count and their product are appended. For example, a
         * score of 2 with 10 questions shows a total of 20.
         */
        private String buildTitle(UnitFirstBean item) {
            PaperItemBean bean = item.getPaperItemBean();
            double score = bean.getIsScore();
            List<UnitSecondBean> unitSecondBeans;
            if (score != -1 && (unitSecondBeans = item.getSubItems()) != null && unitSecondBeans.size() > 0) {
                UnitSecondBean secondBean = unitSecondBeans.get(0);
                List<PaperItemBean.QLListBean> qlListBeans = secondBean.getQlListBeanList();
                if (qlListBeans != null) {
                    int size = qlListBeans.size();
                    return (StringUtils.toText(bean.getQuestionTypeName()) + String.format("(每题%s分,共%s题,共%s分)", StringUtils.format(score),
                            size, StringUtils.format(score * size)));
                }
            }
            return StringUtils.toText(bean.getQuestionTypeName());
        }
    }

    /**
     * Colours each numbered cell from the answer stored for its question, judged by mode.
     */
    static class PaperAnswerAdapter extends BaseQuickAdapter<PaperItemBean.QLListBean, BaseViewHolder> {
        private int columnCount;
        private int mode;
        private String paperId;
        private int selectedPosition;

        private PaperAnswerAdapter(int mode, int columnCount, int parentPosition, String paperId, List<PaperItemBean.QLListBean> data) {
            super(R.layout.item_paper_answer_item_layout, data);
            // Compared with each item's sortPosition to decide which cell is drawn as the current
            // question.
            this.selectedPosition = parentPosition;
            this.columnCount = columnCount;
            this.paperId = paperId;
            this.mode = mode;
        }

        @Override
        protected void convert(BaseViewHolder helper, PaperItemBean.QLListBean item) {
            // The grid has no header, so position is the cell's index within this group and the
            // number shown is 1-based. For example, index 0 shows 1.
            int position = helper.getAdapterPosition();
            TextView tvPosition = helper.getView(R.id.tv_position);
            tvPosition.setText(StringUtils.toText(helper.getAdapterPosition() + 1));

            //设置顶部和底部的间距
            LinearLayout.LayoutParams params;
            params = (LinearLayout.LayoutParams) tvPosition.getLayoutParams();
            // With columnCount 5, indexes 0 to 4 form the first row and get no top margin. Later
            // rows get 13dp above and below each cell.
            if (position / columnCount == 0) {
                params.topMargin = 0;
                params.bottomMargin = StringUtils.dp2px(mContext, 13);
            } else {
                params.topMargin = StringUtils.dp2px(mContext, 13);
                params.bottomMargin = StringUtils.dp2px(mContext, 13);
            }
            tvPosition.setLayoutParams(params);
            // Null, or a null option id, means no answer has been saved for this question.
            PaperDbBean dbBean = PaperDbDao.findAnswer(paperId, item.getQid());


            // The default text colour is set first; styles that change it set it again.
            helper.setTextColor(R.id.tv_position, Color.parseColor(colorText));
            // Mode 1: unanswered cells use the selection style, an answer equal to keywords is
            // green, and any other answer is red. Mode 2 and unlisted modes use only the selection
            // style.
            if (mode == 1) {
                if (dbBean == null || dbBean.getOptionId() == null) {
                    applySelectionStyle(helper, item);
                } else if (dbBean.getOptionId().equals(item.getKeywords() + "")) {
                    applyCorrectStyle(helper);
                } else {
                    applyWrongStyle(helper);
                }
            } else if (mode == 2) {
                applySelectionStyle(helper, item);
            } else if (mode == 4 || mode == 5) {
                if (item.getQuestionType() == 1 || item.getQuestionType() == 2 ||
                        item.getQuestionType() == 6) {
                    if (dbBean == null || dbBean.getOptionId() == null) {//未答题
                        applyWrongStyle(helper);
                    } else if (dbBean.getOptionId().equals(item.getKeywords() + "")) {
                        applyCorrectStyle(helper);
                    } else {
                        applyWrongStyle(helper);
                    }
                } else {
                    if (dbBean == null || dbBean.getOptionId() == null) {//未答题
                        applyBorderStyle(helper);
                    } else {
                        applyDisabledStyle(helper);
                    }
                }
            } else if (mode == 3) {
                if (dbBean == null || dbBean.getOptionId() == null) {//未回答
                    applySelectionStyle(helper, item);
                } else {
                    applyNeutralStyle(helper);
                }
            } else {
                applySelectionStyle(helper, item);
            }
        }

        /**
         * The current question gets dark text with a dark border; every other cell gets the light
         * border.
         */
        private void applySelectionStyle(BaseViewHolder helper, PaperItemBean.QLListBean item) {
            if (selectedPosition == item.getSortPosition()) {
                applyCurrentStyle(helper);
            } else {
                applyBorderStyle(helper);
            }
        }

        private void applyBorderStyle(BaseViewHolder helper) {
            helper.setTextColor(R.id.tv_position, Color.parseColor(colorText));
            BackgroundStyles.apply(mContext, (TextView) helper.getView(R.id.tv_position), 4f, colorBackground, colorBorder, 1);
        }

        private void applyDisabledStyle(BaseViewHolder helper) {
            helper.setTextColor(R.id.tv_position, Color.parseColor(colorBlack));
            BackgroundStyles.apply(mContext, (TextView) helper.getView(R.id.tv_position), 4f, colorBackground, colorTextSecondary, 1);
        }

        /**
         * Uses the same colours as applyDisabledStyle.
         */
        private void applyCurrentStyle(BaseViewHolder helper) {
            helper.setTextColor(R.id.tv_position, Color.parseColor(colorBlack));
            BackgroundStyles.apply(mContext, (TextView) helper.getView(R.id.tv_position), 4f, colorBackground, colorTextSecondary, 1);
        }

        private void applyNeutralStyle(BaseViewHolder helper) {
            helper.setTextColor(R.id.tv_position, Color.parseColor(colorWhite));
            BackgroundStyles.apply(mContext, helper.getView(R.id.tv_position), 4f, colorBlue);
        }

        private void applyWrongStyle(BaseViewHolder helper) {
            BackgroundStyles.apply(mContext, helper.getView(R.id.tv_position), 4f, colorRed);
            helper.setTextColor(R.id.tv_position, Color.parseColor(colorWhite));
        }

        private void applyCorrectStyle(BaseViewHolder helper) {
            BackgroundStyles.apply(mContext, helper.getView(R.id.tv_position), 4f, colorGreen);
            helper.setTextColor(R.id.tv_position, Color.parseColor(colorWhite));
        }
    }


    /**
     * onFinish serves both commit buttons. onItemSelected receives the group's parent question
     * type and the tapped cell's position and child position.
     */
    public interface OnAnswerActionListener {
        void onRemindLater();

        void onItemSelected(int parentQuestionType, int position, int childPosition);

        void onDismiss();

        void onFinish();
    }

    /**
     * Passes a cell tap from the group adapter to the dialog, which forwards it to
     * OnAnswerActionListener.onItemSelected.
     */
    public interface OnItemSelectListener {
        void onItemSelected(int parentQuestionType, int position, int childPosition);
    }

    public void setActionListener(OnAnswerActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
