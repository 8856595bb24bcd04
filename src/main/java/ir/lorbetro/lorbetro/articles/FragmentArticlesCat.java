package ir.lorbetro.lorbetro.articles;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorbetro.lorbetro.R;
import ir.lorbetro.lorbetro.adapter.GetBooks;
import ir.lorbetro.lorbetro.models.Books;
import ir.lorbetro.lorbetro.retrofit.ApiClient;
import ir.lorbetro.lorbetro.retrofit.ApiService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Shows the books of one category ("id" argument, with "title" as the header) in a RecyclerView
 * inside a NestedScrollView.
 */
public class FragmentArticlesCat extends Fragment {

    List<Books> books;

    GetBooks getBooks;
    RecyclerView appsRecycler;
    TextView ticketDetailName, ticketDetailTopDes, ticketDetailTopDate;
    TextView ticketDetailTopkind3, ticketDetailTopkind2, ticketDetailTopkind1, ticketDetailTopkind0;

    NestedScrollView nestedScrollView;
    LinearLayoutManager linearLayoutManager;
    ProgressBar progressBar;
    // True while the book list is being fetched; there is no further page to fetch after it.
    boolean loading;
    TextView txtAppName;


    String tId, tStatus, tDate, tName, tSub, tUserid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_articles_cat, container, false);
        Bundle bundle = this.getArguments();
        tId = bundle.getString("id");
        tName = bundle.getString("title");

        final TextView toptext =  view.findViewById(R.id.books_title_top);
        toptext.setText(tName);

        nestedScrollView = view.findViewById(R.id.nestedScrollView);
        appsRecycler = view.findViewById(R.id.rv_fragmentArticle_articles);
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // This manager replaces the one set on the line above. linearLayoutManager is the one in
        // effect.
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        appsRecycler.setLayoutManager(linearLayoutManager);
        // The adapter is attached empty and filled later through addData, so the list exists
        // before the request returns.
        getBooks = new GetBooks(getContext());
        appsRecycler.setAdapter(getBooks);
        progressBar = view.findViewById(R.id.progress_fragmentMostSell);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child is the scroll content. The bottom is reached when scrollY is at
                // least content height minus view height: with 2000 px of content in an 800 px
                // view, that means scrollY >= 1200. The bar is shown only while moving down
                // (scrollY > oldScrollY) and while the list is still loading.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() &&
                            scrollY > oldScrollY && loading) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        getBooks();

        return view;
    }

    public void getBooks() {
        loading = true;
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<List<Books>> call = apiService.getBooks(tId);
        call.enqueue(new Callback<List<Books>>() {

            @Override
            public void onResponse(Call<List<Books>> call, Response<List<Books>> response) {
                if (!response.isSuccessful()) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // A non-2xx response gives a null body, so it is handled above as a failure.
                // Both a response and a failure end the load and hide the progress bar.
                loading = false;
                books = response.body();
                getBooks.addData(books);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<Books>> call, Throwable t) {
                loading = false;
                progressBar.setVisibility(View.GONE);
                ApiClient.showError(getContext());
            }
        });
    }
}
