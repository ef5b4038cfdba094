/*
 * Loads pages of transactions for either the transaction list screen or the wallet screen and
 * merges them into that screen's list. The initFor methods set the query state and send at once.
 * The reply goes to the wallet handler when walletActivity is set, otherwise to the cache or
 * non-cache handler of the transaction screen. A cache reply fills the first page, remembers those
 * rows in lastItems, and after 100 ms asks the screen to load again, passing lastItems along. A
 * non-cache append on an instance holding lastItems removes them before adding its rows. Every
 * append drops rows matching the adapter's last service name and updates the adapter through
 * DiffUtil.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import ir.evridex.app.api.NewVersion.Models.FilterTransactionModel;
import ir.evridex.app.api.NewVersion.Models.Transaction.ResponsTransactionModel;
import ir.evridex.app.api.NewVersion.Models.Transaction.TransactionModel;
import ir.evridex.app.api.NewVersion.Models.Transaction.TransactionModelDiffCallback;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.transaction.TransactionActivity;
import ir.evridex.app.views.transaction.adapter.TransactionAdapter;
import ir.evridex.app.views.wallet.WalletActivity;

import java.util.ArrayList;

import retrofit2.Call;

public class TransactionRepository extends Repository<ResponsTransactionModel> {

    Context context;
    Activity activity;
    boolean showProgress;
    boolean cancelable;
    int transactionType;
    boolean isFiltered;
    boolean isSorted;
    String fromDate;
    String toDate;
    String filtersJson;
    ArrayList selectedFilters;
    int pageIndex;
    WalletActivity walletActivity=null;
    TransactionActivity transactionActivity=null;
    /**
     * Selects the TransactionCache endpoint in sendRequest and the cache branch of both callbacks.
     */
    boolean isCache=false;

    /**
     * Reset to true by each sendRequest and cleared only by an empty cache reply. An empty
     * non-cache reply shows the no-results view only while it is true.
     */
    boolean hasMoreItems = true;
    /**
     * Rows added by a cache reply, or handed in through the constructor, that a non-cache append
     * removes before adding its own rows.
     */
    ArrayList lastItems=null;
    
    public TransactionRepository(ArrayList lastItems) {
        this.lastItems = lastItems;
    }
    public TransactionRepository() {
    }
    
    @Override
    protected void processApiCallResponse(ResponsTransactionModel result, Context context) {
        super.processApiCallResponse(result, context);
        if(walletActivity!=null) {
            handleWalletResponse(result);
        } else if (transactionActivity!=null) {
            if (isCache)
                handleCacheResponse(result );
            else
                handleTransactionResponse(result);
        }

    }

    public void appendItems(ResponsTransactionModel result,boolean isFirstPage) {
        transactionActivity.setProgressVisibility(View.INVISIBLE);
        // Count and snapshot are taken before the list changes. DiffUtil needs the old contents to
        // compute the updates, and the scroll listener gets the old size.
        int lastItemCount = transactionActivity.transactionList.size();
        ArrayList tempList=new ArrayList<>(transactionActivity.transactionList);

        // Only non-first pages drop lastItems. A first page instead records its own filtered rows
        // as the new lastItems.
        if(!isFirstPage)
            if(lastItems != null)
            transactionActivity.transactionList.removeAll(lastItems);

       ArrayList filteredByWallet= filterByServiceName(result);
        transactionActivity.transactionList.addAll(filteredByWallet);
        if(isFirstPage)
            lastItems=filteredByWallet;
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new TransactionModelDiffCallback(tempList,transactionActivity.transactionList));
        diffResult.dispatchUpdatesTo(transactionActivity.adapter);
        transactionActivity.setupScrollListener(context,isFirstPage,lastItems, filteredByWallet,lastItemCount);

    }

    public void appendWalletItems(ResponsTransactionModel result) {
        walletActivity.setProgressVisibility(View.INVISIBLE);
        walletActivity.transactions.addAll(filterByWalletTitle(result));
        walletActivity.setupPagination(context);
        // pageIndex rises only when a non-empty page arrives, and handleWalletResponse reads it
        // after this increment.
        walletActivity.pageIndex++;
    }

    private void refreshTransactionList( ) {
        // The no-argument Handler posts to the calling thread's Looper. The reload starts 100 ms
        // later and carries lastItems, so the next load can remove the cached rows.
        new Handler().postDelayed(() -> transactionActivity.loadTransactions(false, lastItems), 100);
    }

    private void handleCacheResponse(ResponsTransactionModel result) {
        if (transactionActivity!=null) {
            // An empty cache page appends nothing and clears hasMoreItems, but the reload is still
            // scheduled.
            if (result.getResult().size() == 0) {
                hasMoreItems = false;
            } else {
                appendItems(result, true);
            }
            refreshTransactionList( );
        }
    }

    private void refreshAfterError() {
        if (transactionActivity!=null) {
            refreshTransactionList( );
        }
    }

    @Override
    public void sendRequest() {
        // Filters go out only with page 0; later pages send an empty JSON array. Example:
        // selectedFilters ["A"] on page 0 sends the stored filter named A, while page 2 sends [].
        if (pageIndex==0) 
            filtersJson=serializeFilters(selectedFilters );
         else 
            filtersJson ="[]";
        

        Call<ResponsTransactionModel> response = isCache?RetroClass.getApiService(context).TransactionCache(
                transactionType, fromDate, toDate, isSorted,
                isFiltered,filtersJson, pageIndex
        ):RetroClass.getApiService(context).Transaction(
                transactionType, fromDate, toDate, isSorted,
                isFiltered,filtersJson, pageIndex
        );
        // Reset before each send, so an earlier empty cache reply on this instance no longer
        // suppresses the no-results view.
        hasMoreItems = true;
        executeRequest(this,context, response, showProgress,false,isCache,true, true,false);
        
    }
    @Override
    protected void onError(Throwable e) {
        super.onError(e);

        // Wallet errors restore the wallet view, and cache errors still trigger the delayed
        // reload. Non-cache errors pick the empty or content state by list size.
        if(walletActivity!=null)
           updateWalletActivityState();
         else if (transactionActivity !=null) {
            if(isCache)
                refreshAfterError();
            else
                updateTransactionActivityState();
        }
    }

    public String serializeFilters(ArrayList names) {
        ArrayList<FilterTransactionModel> storedFilters =
                FilterTransactionModel.deSerializeArray
                        (SharedPreferencesUtil.readStringSetting(context, "FilterTransactionList"));
        try {
            if(storedFilters.get(0).getId().equals("برای رفع مشکل minify باید حتما ایدی یک بار استفاده شده باشد"))
                                Log.i("minify",storedFilters.get(0).getId());
        }catch (Exception ex){}
        // Stored filters come from the FilterTransactionList preference. The output keeps the
        // order of names, takes the first stored filter for each name and skips names with no
        // match. Example: names [B, X] with stored [A, B, C] give [B]. A name listed twice appears
        // twice.
        ArrayList<FilterTransactionModel> selected=new ArrayList<>();
        for(int a=0;a<names.size();a++){
            for(int b=0;b<storedFilters.size();b++){
                if(names.get(a).equals(storedFilters.get(b).getName())){
                    selected.add(storedFilters.get(b));
                    break;
                }
            }
        }
        return FilterTransactionModel.serializeArray(selected);
    }

    public ArrayList filterByServiceName(ResponsTransactionModel result) {
        try {
            String lastSerivce = ((TransactionAdapter) transactionActivity.adapter).getLastServiceName();
            // Type 1, or a missing or empty last service name, returns the page unchanged.
            // Otherwise rows with that service name are dropped and rows without a service name
            // are kept. Example: last name S and rows [S, T, null] give [T, null]. Any exception
            // yields null.
            if (lastSerivce==null ||  transactionType==1)
                return result.getResult();
            if(lastSerivce.equals(""))
                return result.getResult();
            ArrayList temp = new ArrayList();
            for (int a=0;a<result.getResult().size();a++)
                if(((TransactionModel) result.getResult().get(a)).getServiceName()==null)
                    temp.add(result.getResult().get(a));
                else
                    if(!((TransactionModel) result.getResult().get(a)).getServiceName().equals(lastSerivce))
                        temp.add(result.getResult().get(a));
            return temp;
        }catch (Exception e){
            return  null;
        }

    }
    public ArrayList filterByWalletTitle(ResponsTransactionModel result) {
        try {
        // Same rule as filterByServiceName, but the name comes from the WalletLastTitle preference
        // and there is no transaction type exception.
        if(SharedPreferencesUtil.readStringSetting(context,"WalletLastTitle")==null)

                return result.getResult();
            

            if(SharedPreferencesUtil.readStringSetting(context,"WalletLastTitle").equals(""))

                return result.getResult();
            ArrayList temp = new ArrayList();
            for (int a=0;a<result.getResult().size();a++)
                if(((TransactionModel) result.getResult().get(a)).getServiceName()==null)
                    temp.add(result.getResult().get(a));
                else
                    if(!((TransactionModel) result.getResult().get(a)).getServiceName().equals(SharedPreferencesUtil.readStringSetting(context,"WalletLastTitle")))
                        temp.add(result.getResult().get(a));
            return temp;
        }catch (Exception e){
            return  null;
        }

    }

    public void handleTransactionResponse(ResponsTransactionModel result ) {
        if (transactionActivity!=null) {
            if (result.getResult().size() == 0) {
                // Only showNoResults depends on hasMoreItems. Setting isLoading, hiding the
                // progress view and the empty-list error state apply to every empty page.
                if(hasMoreItems)
                    transactionActivity.showNoResults();
                    transactionActivity.isLoading=true;
                    transactionActivity.setProgressVisibility(View.INVISIBLE);
                    if (transactionActivity.transactionList.size()==0) {
                        transactionActivity.showErrorState();
                    }
                } else{
                appendItems(result,false);
            }
        }
    }
        
    public void handleWalletResponse(ResponsTransactionModel result) {
        if (walletActivity!=null) {
            if (result.getResult().size() == 0) {
                walletActivity.isRequestInProgress=true;
                walletActivity.setProgressVisibility(View.INVISIBLE);
                if (walletActivity.transactions.size() == 0) {
                    walletActivity.showTransactionList();
                    walletActivity.loadWalletBalance();
                }
            } else {
                appendWalletItems(result);
            }
            // Checked after appendWalletItems, so it sees the incremented page index; an empty
            // page leaves the index unchanged.
            if (walletActivity.pageIndex == 2)
                walletActivity.loadWalletBalance();
        }
    }

    /**
     * The same activity serves as context, activity and transactionActivity. sendRequest runs
     * last, after all query state is set.
     */
    public void initForTransactionActivity(TransactionActivity context, boolean showProgress, boolean cancelable, int transactionType, boolean isFiltered, boolean isSorted, String fromDate, String toDate, ArrayList selectedFilters, int pageIndex, boolean isCache) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.transactionType  = transactionType;
        this.isFiltered=isFiltered;
        this.isSorted=isSorted;
        this.fromDate=fromDate;
        this.toDate=toDate;
        this.selectedFilters= selectedFilters;
        this.activity = context;
        this.transactionActivity =context;
        this.pageIndex=pageIndex;
        this.isCache=isCache;
        sendRequest();
    }
    
    /**
     * Wallet loads are always filtered, unsorted, without dates and with no selected filters.
     * pageIndex keeps its current value, 0 on a new instance, so sendRequest serializes the empty
     * filter list.
     */
    public void initForWalletActivity(WalletActivity context, boolean showProgress, boolean cancelable, int transactionType) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.transactionType  = transactionType;
        this.walletActivity =context;
        this.isFiltered=true;
        this.isSorted=false;
        this.fromDate="";
        this.toDate="";
        this.selectedFilters=new ArrayList();
        sendRequest();
    }



    public void updateTransactionActivityState(){
        if (transactionActivity!=null) {
            if (transactionActivity.transactionList.size()==0) {
                transactionActivity.showMessageState();
            } else {
                transactionActivity.showContentState();
            }
            transactionActivity.setProgressVisibility(View.INVISIBLE);
        }
    }
    
    public void updateWalletActivityState(){
        if (walletActivity!=null) {
            if (walletActivity.transactions.size()==0) {
                walletActivity.showPriceList();
            } else {
                walletActivity.showChargeInput();
            }
        }
                walletActivity.setProgressVisibility(View.INVISIBLE);
    }
}
