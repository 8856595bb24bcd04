/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose methods each map to one
 * path relative to the base URL of the Retrofit instance that creates it. Almost all are
 * form-encoded POSTs sending their arguments as named fields; the last four are parameterless GETs
 * returning List<Media>. Methods typed Call<ResponseBody> hand back the raw body unparsed, such as
 * login and the note, archive and ticket counts, while the rest rely on the converter registered
 * with that Retrofit instance to turn JSON into model classes. Nothing is sent until the caller
 * runs execute() or enqueue() on the returned Call.
 */
package ir.lorbetro.lorbetro.retrofit;

import ir.lorbetro.lorbetro.models.Archifiles;
import ir.lorbetro.lorbetro.models.ArchiveCat;
import ir.lorbetro.lorbetro.models.Books;
import ir.lorbetro.lorbetro.models.BooksList;
import ir.lorbetro.lorbetro.models.Calsub;
import ir.lorbetro.lorbetro.models.Chats;
import ir.lorbetro.lorbetro.models.Maliat;
import ir.lorbetro.lorbetro.models.Map;
import ir.lorbetro.lorbetro.models.MapKind;
import ir.lorbetro.lorbetro.models.Media;
import ir.lorbetro.lorbetro.models.Notes;
import ir.lorbetro.lorbetro.models.Reserv;
import ir.lorbetro.lorbetro.models.Support;
import ir.lorbetro.lorbetro.models.Tickets;
import ir.lorbetro.lorbetro.models.Users;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Posts one field, to; the caller must read or close the returned ResponseBody, or the
     * underlying connection is not released.
     */
    @FormUrlEncoded
    @POST("getUserRegister")
    Call<ResponseBody> sendNumber(
             @Field("to")String to
    );

    /**
     * Four fields go in one form body; phoneNumber is sent under the key phone_number, so renaming
     * the parameter changes nothing on the wire while changing the annotation does.
     */
    @FormUrlEncoded
    @POST("checkVerifyRegister")
    Call<ResponseBody> sendValidationCode(
            @Field("code")String code,
            @Field("phone_number")String phoneNumber,
            @Field("userNameUser")String userNameUser,
            @Field("userPass")String userPass
    );

    /**
     * Reuses the key to from sendNumber and sends pass as a plain form field in the POST body; the
     * raw reply is returned for the caller to interpret.
     */
    @FormUrlEncoded
    @POST("checkRegister")
    Call<ResponseBody> sendLogin(
            @Field("to")String to,
            @Field("pass")String pass
    );

    /**
     * Expects one JSON object, not an array, parsed into Users; an array reply makes the converter
     * fail, so an enqueued call reaches onFailure instead of onResponse.
     */
    @FormUrlEncoded
    @POST("userDetail")
    Call<Users> userDetail(
            @Field("user")String user
    );

    // jarime maliat
    @FormUrlEncoded
    @POST("sendMaliat")
    Call<Maliat> sendMaliat(
            @Field("forosh")String forosh,
            @Field("hazine")String hazine
    );

    //tarkib jarayem

    @FormUrlEncoded
    @POST("sendJarayem")
    Call<Maliat> sendJarayem(
            @Field("id")String id,
            @Field("forosh")String forosh,
            @Field("hazine")String hazine
    );

    // get notes

    @FormUrlEncoded
    @POST("getNotes")
    Call<List<Notes>> getNotes(
            @Field("user")String user
    );

    //send notesUser

    @FormUrlEncoded
    @POST("sendNotesUser")
    Call<List<Notes>> sendNotesUser(
            @Field("user")String user,
            @Field("name")String name,
            @Field("des")String des
    );

    // delete NotesUser

    @FormUrlEncoded
    @POST("deleteNotesUser")
    Call<List<Notes>> deleteNotesUser(
            @Field("id")String id
    );

    //get arvchive catagory

    @FormUrlEncoded
    @POST("getArvchiveCat")
    Call<List<ArchiveCat>> getArvchiveCat(
            @Field("kind")String kind
    );

    //get arvchive sub catagory
    @FormUrlEncoded
    @POST("getArvchiveSubCat")
    Call<List<ArchiveCat>> getArvchiveSubCat(
            @Field("kind")String kind
    );

    //get arvchive application files
    @FormUrlEncoded
    @POST("getArFiles")
    Call<List<Archifiles>> getArFiles(
            @Field("user")String user,
            @Field("kind")String kind
    );

    //get arvchive Number
    @FormUrlEncoded
    @POST("getArchiveNum")
    Call<ResponseBody> getArchiveNum(
            @Field("user")String user
    );

    //get Note Number
    @FormUrlEncoded
    @POST("getNoteNum")
    Call<ResponseBody> getNoteNum(
            @Field("user")String user
    );

    //get Ticket Number
    @FormUrlEncoded
    @POST("getTicketNum")
    Call<ResponseBody> getTicketNum(
            @Field("user")String user
    );

    //get UserName
    @FormUrlEncoded
    @POST("getUserName")
    Call<ResponseBody> getUserName(
            @Field("user")String user
    );

    // map drp

    @FormUrlEncoded
    @POST("getMapCat")
    Call<List<MapKind>> getMapCat(
        @Field("kind")String kind
    );

    //send sendSupport

    @FormUrlEncoded
    @POST("sendSupport")
    Call<List<Support>> sendSupport(
            @Field("des")String des,
            @Field("name")String name,
            @Field("mobile")String mobile,
            @Field("userid")String userid
    );

    //get Tickets

    @FormUrlEncoded
    @POST("getTickets")
    Call<List<Tickets>> getTickets(
            @Field("user")String user
    );

    //get Tickets Detail

    @FormUrlEncoded
    @POST("getTicketsDetail")
    Call<List<Tickets>> getTicketDet(
            @Field("id")String id
    );

    //send sendTicketUser

    @FormUrlEncoded
    @POST("sendTicketUser")
    Call<List<Tickets>> sendTicketUser(
            @Field("des")String des,
            @Field("name")String name,
            @Field("ticketid")String ticketid,
            @Field("userid")String userid
    );

    //send sendTicketMain

    @FormUrlEncoded
    @POST("sendTicketMain")
    Call<List<Tickets>> sendTicketMain(
            @Field("des")String des,
            @Field("name")String name,
            @Field("sub")String sub,
            @Field("userid")String userid
    );

    //send sendCalSub
    @FormUrlEncoded
    @POST("sendCalSub")
    Call<List<Calsub>> sendCalSub(
            @Field("id")String id
    );

    //send sendMap
    @FormUrlEncoded
    @POST("sendMap")
    Call<List<Map>> sendMap(
            @Field("kind")String kind
    );

    //send sendSecondCalSub
    @FormUrlEncoded
    @POST("sendSecondCalSub")
    Call<List<Calsub>> sendSecondCalSub(
            @Field("id")String id
    );

    //get daftar data support
    @FormUrlEncoded
    @POST("getSupports")
    Call<List<Support>> getSupport(
            @Field("user")String user
    );


    //get daftar data Books Kind

    @FormUrlEncoded
    @POST("getBooks")
    Call<List<Books>> getBooks(
            @Field("parent")String parent
    );

    //get daftar data Books List

    @FormUrlEncoded
    @POST("getBooksList")
    Call<List<BooksList>> getBooksList(
            @Field("parent")String parent
    );

    //send reserve

    @FormUrlEncoded
    @POST("sendReserv")
    Call<List<Reserv>> sendReserv(
            @Field("des")String des,
            @Field("name")String name,
            @Field("fromdate")String fromdate,
            @Field("kind")String kind,
            @Field("userid")String userid
    );

    //get reserve

    @FormUrlEncoded
    @POST("getReservs")
    Call<List<Reserv>> getReserv(
            @Field("user")String user
    );

    //get chat

    @FormUrlEncoded
    @POST("getChat")
    Call<List<Chats>> getChat(
            @Field("user")String user
    );

    //send chat

    @FormUrlEncoded
    @POST("sendChat")
    Call<List<Chats>> sendChat(
            @Field("user")String user,
            @Field("text")String text
    );

    //get news

    @GET("getNews")
    Call<List<Media>> getNews();

    //get FAQ

    @GET("getFaq")
    Call<List<Media>> getFaq();

    //get TAMAS

    @GET("getTamas")
    Call<List<Media>> getTamas();

    //get Yadavari

    @GET("getReminder")
    Call<List<Media>> getReminder();
}
