package hk.com.solderia.ischool.ui.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import dagger.android.support.AndroidSupportInjection;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.utils.FlexibleUtils;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.callback.OnBackCallback;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.fragments.AbstractBaseFragment;
import hk.com.solderia.backend.message.data.AbstractMessage;
import hk.com.solderia.backend.message.data.MessageContactContent;
import hk.com.solderia.backend.message.data.MessageEvent;
import hk.com.solderia.backend.message.data.MessageType;
import hk.com.solderia.backend.message.service.MessageContactService;
import hk.com.solderia.backend.message.service.MessageService;
import hk.com.solderia.backend.server.updatelocal.helper.UpdateLocalDataResultHelper;
import hk.com.solderia.backend.system.localization.ILocalize;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.FragmentMessageCenterBinding;
import hk.com.solderia.ischool.util.DialogBuilder;
import hk.com.solderia.ischool.widget.message.items.MessageContactItem;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewCompleteUtils;
import hk.com.solderia.ischool.widget.recycleview.RecyclerViewProgressUtils;
import hk.com.solderia.ischool.widget.recycleview.decorations.DividerItemDecoration;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class AbstractMessageContactCenterFragment<A extends CustomBackendApplication<C, S>, C extends AbstractCenterRecord, S extends ParentStudentRecord, M extends AbstractMessage>
        extends AbstractBaseFragment<A, C, S> implements OnBackCallback, ILocalize {

    private FlexibleAdapter<MessageContactItem> adapter;

    private FragmentMessageCenterBinding binding;

    protected Listener listener;

    private DividerItemDecoration dividerItemDecoration;

    private MenuItem mSearchItem;

    // On return from the detail screen, clear the unread count of the opened contact, or reload if it is gone
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    final int position = result.getData().getIntExtra("position", -1);
                    LOGGER.info("Back from activity, position={}", position);
                    if (adapter != null && adapter.getItem(position) != null) {
                        final MessageContactItem item = adapter.getItem(position);
                        if (item != null) {
                            final MessageContactContent content = item.getMessageContactContent();
                            if (content.getUnReadCount() != 0) {
                                content.setUnReadCount(0);
                            }
                            adapter.updateItem(position, item, null);
                        }
                    } else {
                        loadData()
                                .as(this.bindLifecycle())
                                .subscribe();
                    }
                }
            });

    private void setAdapter(final List<MessageContactItem> items) {
        if (adapter == null) {
            adapter = new FlexibleAdapter<>(
                    items,
                    (FlexibleAdapter.OnItemClickListener) (view, position) -> {
                        final MessageContactItem item = adapter.getItem(position);
                        if (item != null) {
                            final MessageContactContent content = item.getMessageContactContent();
                            getMessageService().selectNewContact(content);
                            getMessageService().setFilterMessageType(MessageType.All);

                            final Intent intent = new Intent(
                                    activity,
                                    getMessageContactDetailActivityClass());
                            intent.putExtra("position", position);
                            activityResultLauncher.launch(intent);
                            return true;
                        }
                        return false;
                    });
            adapter.addListener((FlexibleAdapter.OnItemLongClickListener) position -> {
                final MessageContactItem item = adapter.getItem(position);
                if (item != null) {
                    onLongClickAction(position, item)
                            .doOnSuccess(item1 -> adapter.updateItem(position, item1, null))
                            .as(bindLifecycle())
                            .subscribe();
                }
            });

            RecyclerViewProgressUtils.initAdapter(
                    binding.recyclerView,
                    adapter,
                    binding.empty.empty,
                    Collections.singletonList(dividerItemDecoration));
        } else {
            RecyclerViewProgressUtils.updateItems(
                    binding.recyclerView,
                    adapter,
                    items,
                    binding.empty.empty);
            RecyclerViewProgressUtils.refreshItemDecoration(
                    binding.recyclerView,
                    Collections.singletonList(dividerItemDecoration));
        }
    }

    private Completable loadLocalData() {
        final RequestManager requestManager = Glide.with(this);
        final int accentColor = FlexibleUtils.fetchAccentColor(activity, -1);

        final MessageContactService<C, S> messageContactService = getMessageContactService();

        return messageContactService
                .loadLocalData()
                .map(messageContactRecords -> {
                    final Locale locale = getLocalization().getLocale();
                    final Date now = new Date();
                    final DateFormat shortDateFormat = new SimpleDateFormat(
                            getString(R.string.date_format_patten_long), locale);
                    final DateFormat longDateFormat = new SimpleDateFormat(
                            getString(R.string.date_format_patten), locale);
                    final DateFormat simplifiedTimeFormat = new SimpleDateFormat(
                            getString(R.string.time_format_server), locale);

                    return Stream.of(messageContactRecords).map(messageContactRecord -> {
                        return messageContactService
                                .getMessageContactContent(activity, messageContactRecord, locale, now,
                                        simplifiedTimeFormat, shortDateFormat, longDateFormat);
                    }).map(messageContactContent -> {
                        return new MessageContactItem(messageContactContent, requestManager, accentColor);
                    }).toList();
                })
                .doOnSuccess(this::setAdapter)
                .ignoreElement();
    }

    private Completable loadData() {
        final RequestManager requestManager = Glide.with(this);
        final int accentColor = FlexibleUtils.fetchAccentColor(activity, -1);
        LOGGER.debug("Accent Color: {}", accentColor);

        final MessageContactService<C, S> messageContactService = getMessageContactService();

        return messageContactService
                .getMessageContactContent()
                .map(messageContactRecords -> {
                    final Locale locale = getLocalization().getLocale();
                    final Date now = new Date();
                    final DateFormat shortDateFormat = new SimpleDateFormat(
                            getString(R.string.date_format_patten_long), locale);
                    final DateFormat longDateFormat = new SimpleDateFormat(
                            getString(R.string.date_format_patten_with_time), locale);
                    final DateFormat simplifiedTimeFormat = new SimpleDateFormat(
                            getString(R.string.time_format_server), locale);

                    return Stream.of(messageContactRecords).map(messageContactRecord -> {
                        return messageContactService
                                .getMessageContactContent(activity, messageContactRecord, locale, now,
                                        simplifiedTimeFormat, shortDateFormat, longDateFormat);
                    }).map(messageContactContent -> {
                        return new MessageContactItem(messageContactContent, requestManager, accentColor);
                    }).toList();
                }).compose(RxUtils.applySingleSchedulers())
                .doOnSuccess(items -> {
                    setAdapter(items);
                    if (mSearchItem != null) {
                        final SearchView searchView = (SearchView) mSearchItem.getActionView();
                        if (searchView != null) {
                            final CharSequence query = searchView.getQuery();
                            if (query != null && !TextUtils.isEmpty(query.toString())) {
                                LOGGER.info("Adapter already has filter");
                                adapter.setFilter(query.toString());
                                adapter.filterItems();
                            }
                        }
                    }
                })
                .ignoreElement()
                .compose(RecyclerViewCompleteUtils.loading(binding.swipeLayout))
                .compose(RecyclerViewCompleteUtils.loading(binding.progress))
                .compose(DialogBuilder.applyCompletableErrorHandling(
                        activity,
                        getLocalization().getTitle("Server Error"),
                        getLocalization().getTitle("Failure to get message contact, please try again later.")
                ))
                .doOnError(throwable -> LOGGER.error(throwable.getMessage(), throwable));
    }

    protected void load() {
        LOGGER.debug("Load Data");
        loadLocalData()
                .andThen(afterUpdateLocalData()
                        .ignoreElement())
                .andThen(loadData())
                .doOnError(throwable -> LOGGER.error(throwable.getMessage(), throwable))
                .compose(RecyclerViewCompleteUtils.loading(binding.swipeLayout))
                .compose(RecyclerViewCompleteUtils.loading(binding.progress))
                .as(bindLifecycle())
                .subscribe();
    }

    private void init() {

        final LinearLayoutManager layoutManager = new LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.swipeLayout.setOnRefreshListener(() -> {
            LOGGER.debug("Swipe refresh to load data");
            loadData()
                    .as(bindLifecycle())
                    .subscribe();
        });

        dividerItemDecoration = new DividerItemDecoration(
                activity,
                R.drawable.message_contact_divider);
        dividerItemDecoration.withDrawDividerOnLastItem(false);

        load();

        // Reload when a message event concerns one of the selected centers
        getMessageService()
                .getMessageSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(messageEvent -> Stream.of(messageEvent.getCenterRecrods()).
                        anyMatch(centerRecord -> getCenterService().isCenterSelected(centerRecord)))
                .flatMapCompletable(messageEvent -> {
                    LOGGER.debug("Reload Data by {}", messageEvent);
                    if (messageEvent.getAction() == MessageEvent.Action.Update) {
                        return getMessageContactService().clearMessageContact()
                                .andThen(loadData())
                                .compose(RecyclerViewCompleteUtils.loading(binding.recyclerView));
                    }
                    return loadData();
                }).as(RxUtils.bindLifeCycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe();

        requireActivity().addMenuProvider(
                new MenuProvider() {
                    @Override
                    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                        menuInflater.inflate(R.menu.search, menu);
                        mSearchItem = menu.findItem(R.id.search);
                        setSearchItem();
                    }

                    @Override
                    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.action_add) {
                            LOGGER.debug("Click Add Item");
                            if (adapter != null) {
                                listener.onSelectNewContactDetails();
                            }
                            return true;
                        } else if (menuItem.getItemId() == android.R.id.home) {
                            onBackPress();
                            return true;
                        }
                        return false;
                    }
                },
                getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LOGGER.debug("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LOGGER.debug("onCreateView");
        final View v = inflater.inflate(R.layout.fragment_message_center, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        LOGGER.debug("onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentMessageCenterBinding.bind(view);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        LOGGER.debug("onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

    private void setSearchItem() {

        mSearchItem.setTitle(getLocalization().getTitle("Search"));

        final SearchView searchView = (SearchView) mSearchItem.getActionView();
        searchView.setQueryHint(getLocalization().getTitle("Search"));
        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        ActivityUtils.hideKeyboard();
                        return onQueryTextChange(s);
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        if (adapter != null && adapter.hasNewFilter(s)) {
                            LOGGER.debug("New Search Keyword: {}", s);
                            adapter.setFilter(s);
                            adapter.filterItems();
                        }
                        return true;
                    }
                });
        searchView.setOnCloseListener(() -> {
            if (adapter != null) {
                adapter.setFilter("");
                adapter.filterItems();
            }
            return false;
        });

        final SearchView.SearchAutoComplete searchTextView = searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(listener.getMessageTitleColor());
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        return super.onContextItemSelected(item);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        try {
            listener = (Listener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    context +
                            " must implement MessageContactCenterFragment.Listener");
        }
    }

    @Override
    public void onBackPress() {
        listener.onExistMessageCenterFragment();
    }

    public abstract MessageService<C, S, M> getMessageService();

    public abstract MessageContactService<C, S> getMessageContactService();

    public abstract Class<? extends AbstractMessageContactDetailActivity> getMessageContactDetailActivityClass();

    public abstract Completable getCenterSelectComplete();

    public abstract CenterService<C> getCenterService();

    public abstract Single<UpdateLocalDataResultHelper.Status> afterUpdateLocalData();

    public abstract Single<MessageContactItem> onLongClickAction(int position, MessageContactItem item);

    public interface Listener {

        void onSelectNewContactDetails();

        int getMessageTitleColor();

        void onExistMessageCenterFragment();
    }

}
