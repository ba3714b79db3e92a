/*
 * Shows a hotel date picker as a seven-column calendar grid and prices the chosen stay. initView
 * reads the condition list, month count and maxTime from the arguments, then initData builds the
 * grid, its adapter and the click and scroll listeners. Taps on day cells go through
 * sovleItemClick, which keeps the start and end selection beans. Separate bus events then carry
 * the chosen start and end dates, and the end event computes the night count and sums nightly
 * prices on a worker thread. Results come back through a Handler, and the bottom bar hands the
 * dates and total to the host activity through FragmentInteraction.
 */
package cn.pelvimex.eshop.ui.search.hotelpricecalendar;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pelvimex.eshop.R;
import cn.pelvimex.eshop.base.BaseFragment;
import cn.pelvimex.eshop.ui.jiafenhotel.hotel.HotelOrderWithJiaFenActivity;
import cn.pelvimex.eshop.utils.common.DoubleToIntgerUtils;
import cn.pelvimex.eshop.utils.common.RxBusNew;
import cn.pelvimex.eshop.utils.common.TimeFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class HotelPriceCalendarFragment extends BaseFragment {


    /**
     * Flat list of month headers and day cells that the adapter shows; HotelMonthBean entries span
     * a full row and every other entry takes one cell.
     */
    private List<HotelDateBean> items = new ArrayList<>();
    /**
     * Conditions read from the arguments and passed straight to the adapter.
     */
    private List<HotelItemConditionBean> conditionItems = new ArrayList<>();

    private CalendarAdapter adapter;
    private GridLayoutManager mGridLayoutManager;
    private DateBeanHelper mDateBeanHelper;

    /**
     * The user's selected start and end days; a year of 0 marks that end of the range as unset.
     */
    private HotelDayBean start = new HotelDayBean();
    private HotelDayBean end = new HotelDayBean();
    /**
     * Number of months built by initItems, read from the arguments; it stays 1 only until initView
     * overwrites it.
     */
    private int maxMonthPeroid = 1;

    /**
     * Counts months appended to items; initItems increments it once per month and the scroll
     * listener compares it against maxMonthPeroid.
     */
    private int monthIndex = 0;

    /**
     * Current result handler. It is replaced on every end-date event and nulled on delete or view
     * teardown, so a result from an older price thread finds itself no longer current and is
     * dropped.
     */
    private Handler handler;
    /**
     * Date parts from the latest start and end bus events; the end event assembles them into the
     * yyyy-MM-dd strings and Dates below.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    private String startDateString;
    private String endDateString;
    private Date startDate;
    private Date endDate;
    /**
     * Sum from the last successful price calculation, handed to the listener when the bottom bar
     * is tapped; reset to 0 when a new calculation starts or the selection is cleared.
     */
    private double totalPrice=0.00;
    /**
     * Bus subscriptions made in initData and released in onDestroyView.
     */
    private Subscription startSubscription;
    private Subscription endSubscription;



    @BindView(R.id.hotel_date_close)
    ImageView mHotelDateClose;
    @BindView(R.id.hotel_date_delete)
    TextView mHotelDateDetele;
    @BindView(R.id.hotel_start_date)
    TextView mHotelStartDate;
    @BindView(R.id.hotel_end_date)
    TextView mHotelEndDate;
    @BindView(R.id.hotel_total_day)
    TextView mHotelTotalDay;
    @BindView(R.id.hotel_date_price_calendar)
    RecyclerView mHotelDatePriceCalendar;
    @BindView(R.id.hotel_select_total_price)
    TextView mHotelSelectTotalPrice;

    @BindView(R.id.hotel_select_date_top)
    View mHotelDateTop;
    @BindView(R.id.hotel_select_date_bottom)LinearLayout mHotelDateBottom;
    @BindView(R.id.no_room_ln)
    LinearLayout noRoomLn;

    private FragmentInteraction listner;

    /**
     * Callback the host activity implements; it receives the yyyy-MM-dd start and end strings and
     * the summed price.
     */
    public interface FragmentInteraction{
        void process(String startDate, String endDate, double total);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listner = null;
    }

    /**
     * Stops both bus subscriptions so later events don't write to views that are gone, and drops
     * the handler so a pending price result is ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (startSubscription != null) {
            startSubscription.unsubscribe();
        }
        if (endSubscription != null) {
            endSubscription.unsubscribe();
        }
        handler = null;
    }

    /**
     * Fails fast with IllegalArgumentException if the host activity does not implement
     * FragmentInteraction.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof FragmentInteraction)){
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
        listner = (FragmentInteraction) activity;
    }

    /**
     * Packs the condition list, month count and maxTime into the arguments bundle; initView reads
     * them back under the same keys, so the keys must stay in sync.
     */
    public static HotelPriceCalendarFragment newInstance(ArrayList<HotelItemConditionBean> listData, int maxMonthPeroid, String
            maxTime){
        HotelPriceCalendarFragment fragment = new HotelPriceCalendarFragment();
        Bundle args = new Bundle();
        args.putSerializable("HotelDataConditionList",listData);
        args.putInt("maxMonthPeroid",maxMonthPeroid);
        args.putString("maxTime",maxTime);
        fragment.setArguments(args);
        return fragment;
    }
    private String maxTime;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_hotel_date_select;
    }

    @Override
    protected void initView() {

        conditionItems = (List<HotelItemConditionBean>) getArguments().getSerializable("HotelDataConditionList");
        maxMonthPeroid = getArguments().getInt("maxMonthPeroid");
        maxTime = getArguments().getString("maxTime");

        // Arguments must be read first because initItems uses maxMonthPeroid and the adapter takes
        // conditionItems and maxTime.
        initData();

    }

    private void initData() {
        // Seven columns give one column per weekday.
        mGridLayoutManager = new GridLayoutManager(getActivity(), 7);
        //重写GridLayoutManager的SpanSizeLookup，使label占据七个空间
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Month header beans take all seven spans so each month starts on its own row.
                HotelDateBean bean = items.get(position);
                return (bean instanceof HotelMonthBean) ? 7 : 1;
            }
        });
        mHotelDatePriceCalendar.setLayoutManager(mGridLayoutManager);
        mDateBeanHelper = new DateBeanHelper();
        // Items are filled before the adapter is created so the first layout already holds every
        // built month.
        initItems();
        adapter = new CalendarAdapter(getActivity(), items, conditionItems, maxTime);
        mHotelDatePriceCalendar.setAdapter(adapter);
        adapter.setOnItemClickListener(new CalendarAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final HotelDayBean bean = (HotelDayBean) items.get(position);
                if (bean != null){
                    // Day cells are handed to sovleItemClick, which updates the selection states.
                    sovleItemClick(bean);
                }
            }
        });
        mHotelDatePriceCalendar.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Appends one more month when the last item scrolls into view, as long as fewer
                // than maxMonthPeroid months have been added.
                if (monthIndex < maxMonthPeroid) {
                    if (mDateBeanHelper.isLastItemVisible(recyclerView, items.size())) {
                        if (monthIndex < maxMonthPeroid) {
                            mDateBeanHelper.loadMoreItems(items, monthIndex);
                            monthIndex++;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });


        // Start-date events only record the parts and show them as month/day text; pricing waits
        // for the end event.
        startSubscription = RxBusNew.getDefault().toObservable(NoteHotelStartDate.class).subscribe(new Subscriber<NoteHotelStartDate>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NoteHotelStartDate noteHotelStartDate) {
                startYear = noteHotelStartDate.getYear();
                startMonth = noteHotelStartDate.getMonth();
                startDay = noteHotelStartDate.getDay();
                mHotelStartDate.setText(startMonth + "月" + startDay + "日");
            }
        });

        endSubscription = RxBusNew.getDefault().toObservable(NoteHotelEndDate.class).subscribe(new Subscriber<NoteHotelEndDate>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // The end event reads the start fields, so a start event must have arrived first for
            // the range to be right.
            @Override
            public void onNext(NoteHotelEndDate noteHotelStartEndDate) {
                endYear = noteHotelStartEndDate.getYear();
                endMonth = noteHotelStartEndDate.getMonth();
                endDay = noteHotelStartEndDate.getDay();
                mHotelEndDate.setText(endMonth + "月" + endDay + "日");

                // The branches zero-pad month and day to two digits to match the yyyy-MM-dd
                // pattern: month 3 and day 7 give "-03-07", month 11 and day 7 give "-11-07".
                // These strings are also the keys used in the price map lookups below.
                if (startMonth<10&&startDay<10){
                    startDateString = startYear+"-0"+startMonth+"-0"+startDay;
                    startDate = TimeFormatUtils.strToDate(startYear+"-0"+startMonth+"-0"+startDay, "yyyy-MM-dd");

                }
                if (startMonth<10&&startDay>=10){
                    startDateString = startYear+"-0"+startMonth+"-"+startDay;
                    startDate = TimeFormatUtils.strToDate(startYear+"-0"+startMonth+"-"+startDay, "yyyy-MM-dd");
                }
                if (startMonth>=10&&startDay<10){
                    startDateString = startYear+"-"+startMonth+"-0"+startDay;
                    startDate = TimeFormatUtils.strToDate(startYear+"-"+startMonth+"-0"+startDay, "yyyy-MM-dd");
                }
                if (startMonth>=10&&startDay>=10){
                    startDateString = startYear+"-"+startMonth+"-"+startDay;
                    startDate = TimeFormatUtils.strToDate(startYear+"-"+startMonth+"-"+startDay, "yyyy-MM-dd");
                }
                if (endMonth<10&&endDay<10){
                    endDateString = endYear+"-0"+endMonth+"-0"+endDay;
                    endDate = TimeFormatUtils.strToDate(endYear+"-0"+endMonth+"-0"+endDay, "yyyy-MM-dd");
                }
                if (endMonth<10&&endDay>=10){
                    endDateString = endYear+"-0"+endMonth+"-"+endDay;
                    endDate = TimeFormatUtils.strToDate(endYear+"-0"+endMonth+"-"+endDay, "yyyy-MM-dd");
                }
                if (endMonth>=10&&endDay<10){
                    endDateString = endYear+"-"+endMonth+"-0"+endDay;
                    endDate = TimeFormatUtils.strToDate(endYear+"-"+endMonth+"-0"+endDay, "yyyy-MM-dd");
                }
                if (endMonth>=10&&endDay>=10){
                    endDateString = endYear+"-"+endMonth+"-"+endDay;
                    endDate = TimeFormatUtils.strToDate(endYear+"-"+endMonth+"-"+endDay, "yyyy-MM-dd");
                }



                // The night count is the helper's day difference minus one; it also bounds the
                // price loop below.
                final int selectDay = TimeFormatUtils.getDayDiff(startDate, endDate)-1;

                mHotelTotalDay.setText("共"+selectDay+"晚");
                // A fresh handler per end event; handleMessage compares itself to the field so
                // only the newest request updates the views.
                handler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (this != handler) {
                            return;
                        }
                        if (msg.what==111){
                            totalPrice = (Double) msg.obj;
                            mHotelSelectTotalPrice.setText("¥"+DoubleToIntgerUtils.doubleTransIntger(totalPrice));
                            noRoomLn.setVisibility(View.GONE);
                            mHotelDateBottom.setVisibility(View.VISIBLE);
                        } else
                        if(msg.what==222){
                            noRoomLn.setVisibility(View.VISIBLE);
                            mHotelDateBottom.setVisibility(View.GONE);
                        }
                    }
                };
                // The price sum runs off the main thread and reports back with a message code. 111
                // means every night is available and the message carries the sum. 222 means some
                // night is not available.
                totalPrice=0.00;
                // The bottom bar stays hidden until a 111 result shows it again.
                mHotelDateBottom.setVisibility(View.GONE);
                // Copied into finals so the worker thread keeps this request's handler, start
                // string and start date even if the fields change later.
                final Handler resultHandler = handler;
                final String fromString = startDateString;
                final Date fromDate = startDate;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        double sum=0.00;
                        // The start night is checked first; if it is unavailable the loop is
                        // skipped and 222 is sent.
                        boolean status1 = HotelOrderWithJiaFenActivity.mDatePriceMap1.get(fromString).isStatus();
                        if (status1){
                            sum = HotelOrderWithJiaFenActivity.mDatePriceMap1.get(fromString).getPrice();
                            // Adds nights start+1 through start+(selectDay-1), so selectDay 3 sums
                            // the start night plus two more, and selectDay 1 or less sums only the
                            // start night. The first unavailable night ends the thread with 222.
                            for (int i = 1; i < selectDay; i++) {
                                String selectDateString = TimeFormatUtils.addDateString(fromDate, i);
                                boolean status = HotelOrderWithJiaFenActivity.mDatePriceMap1.get(selectDateString).isStatus();
                                if (!status){
                                    resultHandler.sendEmptyMessage(222);
                                    return;
                                }
                                sum+= HotelOrderWithJiaFenActivity.mDatePriceMap1.get(selectDateString).getPrice();
                            }
                            resultHandler.obtainMessage(111, sum).sendToTarget();
                        } else{
                            resultHandler.sendEmptyMessage(222);
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * The top area, close icon and bottom bar all post NoteHotelOrder on the bus; only the bottom
     * bar also passes the dates and total to the host activity.
     */
    @OnClick({R.id.hotel_date_close, R.id.hotel_date_delete, R.id.hotel_select_date_bottom, R.id.hotel_select_date_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hotel_select_date_top:
                RxBusNew.getDefault().post(new NoteHotelOrder());
                break;
            case R.id.hotel_select_date_bottom:
                RxBusNew.getDefault().post(new NoteHotelOrder());
                // Re-reads the listener from the current activity instead of relying on the field
                // set in onAttach.
                listner = (FragmentInteraction) getActivity();
                listner.process(startDateString,endDateString,totalPrice);
                break;
            case R.id.hotel_date_close:
                RxBusNew.getDefault().post(new NoteHotelOrder());
                break;
            case R.id.hotel_date_delete:
                // Clears the selection, labels and price state, and nulls the handler so a running
                // calculation cannot show its result, then rebuilds the grid from scratch.
                items.clear();
                totalPrice = 0;
                start.setData(0, 0, 0);
                end.setData(0, 0, 0);
                startDateString = null;
                endDateString = null;
                handler = null;
                mHotelStartDate.setText("");
                mHotelEndDate.setText("");
                mHotelTotalDay.setText("");
                mHotelSelectTotalPrice.setText("");
                noRoomLn.setVisibility(View.GONE);
                mHotelDateBottom.setVisibility(View.GONE);
                initItems();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }

    /**
     * Builds one block of beans per month from the current month onward, then sets each day's
     * initial state.
     */
    private void initItems() {
        // These locals shadow the start and end fields, so the period check and getPeriod below
        // use these fixed days rather than the user's selection.
        HotelDayBean start = new HotelDayBean();
        start.setData(2017, 8, 22);
        HotelDayBean end = new HotelDayBean();
        end.setData(2017, 8, 24);
        mDateBeanHelper.isInTimePeriod(start, end);
        for (int i = 0; i < maxMonthPeroid; i++) {
            Calendar calendar = Calendar.getInstance();  // 返回当前TimeZone的日历对象
            // 向后偏移i个月，之后的月份从1号开始
            calendar.add(Calendar.MONTH, i);
            // The first month keeps today's date so the helper starts from today; each later month
            // starts on the 1st.
            if (i != 0){
                calendar.set(Calendar.DATE,1);
            }
            items.addAll(mDateBeanHelper.getHotelDateBeans(calendar)); // 获取一个月分数据
            monthIndex++;
        }
        int j = 0;
        for (HotelDateBean dateBean : items) {
            if (dateBean instanceof HotelDayBean) {
                // Beans with year 0 are blank filler cells; solveBlankItem gets their index j in
                // items.
                if (((HotelDayBean) dateBean).getYear() == 0) {
                    mDateBeanHelper.solveBlankItem(items, (HotelDayBean) dateBean, j);

                } else {
                    mDateBeanHelper.getPeriod((HotelDayBean) dateBean, start, end);

                }
            }
            j++;
        }
    }

    // 给day设置状态
    private void sovleItemClick(HotelDayBean bean) {
        // Blank cells (year 0) and cells in state 4 ignore taps.
        if (bean.getYear() == 0){
            return;
        }
        if (bean.getState() == 4){
            return;
        }

        // Both calendars are taken before any reset; if the reset below runs, start's year becomes
        // 0 and the first branch is taken whatever startCalendar holds.
        Calendar calendar = mDateBeanHelper.setCalendar(bean);
        Calendar startCalendar = mDateBeanHelper.setCalendar(start);
        // 起止日期都已选中时重新开始选择
        if (start.getYear() == 0){}else if (end.getYear() == 0){}else{
            start.setData(0,0,0);
            end.setData(0,0,0);
        }
        // With no start, or a tap before the current start, the tapped day becomes the new start:
        // every cell goes back to normal and this one gets state 3. Otherwise, if no end is set
        // yet, the tap becomes the end and onEndClick marks the range.
        if (start.getYear() == 0 ||calendar.getTimeInMillis() < startCalendar.getTimeInMillis()) {
            mDateBeanHelper.setAllNormal(items);
            bean.setState(3);
            adapter.notifyDataSetChanged();
            start.setData(bean.getYear(), bean.getMonth(), bean.getDay());
        } else{
            if (end.getYear() == 0){
                end.setData(bean.getYear(), bean.getMonth(), bean.getDay());
                mDateBeanHelper.onEndClick(items, start, end);
                adapter.notifyDataSetChanged();
            }
        }
    }

}
