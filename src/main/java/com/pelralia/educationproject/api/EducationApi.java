/*
 * Declares the server endpoints the app calls as a Retrofit interface. Retrofit generates the
 * implementation and resolves each path against the base URL of the Retrofit instance that creates
 * it. Most endpoints are POSTs whose whole request is a RequestBody built by the caller, so the
 * content type and fields are decided there. Observable methods need an RxJava call adapter and a
 * converter that can produce String, while the ResponseBody methods use Retrofit's built-in
 * handling. The URL-taking methods at the end fetch files without buffering them.
 */
package com.pelralia.educationproject.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface EducationApi {
    /**
     * Methods returning Observable<String> hand back the body as text. Methods returning Call<ResponseBody>
     * leave reading and closing the body to the caller.
     */
    @POST("Paper/AppGetCatalogPaperList")
    Observable<String> getCatalogPaperList(@Body RequestBody body);

    /**
     * Paths are sent exactly as written, case included. They have no leading slash, so they are
     * appended to the base URL's path instead of replacing it.
     */
    @POST("Paper/GetNewPaperAnswerInfo")
    Observable<String> getNewPaperAnswerInfo(@Body RequestBody body);

    /**
     * An Observable sends nothing until it is subscribed to, and every new subscription sends the
     * POST again. Retrying or resubscribing therefore repeats writes like this one.
     */
    @POST("Paper/AppAddXueYuanFormPaper")
    Observable<String> addPaperXueYuanFormPaper(@Body RequestBody body);

    @POST("Order/AppPaperCreateOrderList")
    Observable<String> getPaperCreateOrderList(@Body RequestBody body);

    /**
     * Same endpoint as getPaperCreateOrderList. This Call can be executed or enqueued only once,
     * so a retry needs clone() first.
     */
    @POST("Order/AppPaperCreateOrderList")
    Call<ResponseBody> getPaperCreateOrderListRaw(@Body RequestBody body);

    @POST("Paper/GetLnztOrMntPaperList")
    Observable<String> getLnztOrMntPaperList(@Body RequestBody body);

    /**
     * None of the Student calls take URL parameters; everything the server needs must be in the
     * body.
     */
    @POST("Student/AppLogin")
    Observable<String> studentLogin(@Body RequestBody body);

    @POST("Student/SendCode")
    Observable<String> sendCode(@Body RequestBody body);

    @POST("Student/AppRegisterStudent")
    Observable<String> registerStudent(@Body RequestBody body);

    @POST("Student/ModifyPwdByPhoneVerify")
    Observable<String> modifyPwdByPhoneVerify(@Body RequestBody body);

    @POST("Advert/GetAllAdvertList")
    Observable<String> getAllAdvertList(@Body RequestBody body);

    @POST("Order/GetMyOrder")
    Observable<String> getMyOrder(@Body RequestBody body);

    @POST("Order/GetGifProductList")
    Observable<String> getGifProductList(@Body RequestBody body);

    @POST("Order/StudentGetOrders")
    Observable<String> getStudentOrders(@Body RequestBody body);

    @POST("Order/GetClassCombobox")
    Observable<String> getClassCombobox(@Body RequestBody body);

    @POST("Order/DelOrder")
    Observable<String> deleteOrder(@Body RequestBody body);

    @POST("Order/GetXueYuangWalletInfo")
    Observable<String> getXueYuanWalletInfo(@Body RequestBody body);

    @POST("Order/GetStudentDropDown")
    Observable<String> getStudentDropDown(@Body RequestBody body);

    @POST("Order/AppGetStudentOrderInfo")
    Observable<String> getStudentOrderInfo(@Body RequestBody body);

    /**
     * para is added to the URL as ?para=value, URL-encoded by Retrofit, and the body is posted as
     * well. For example, "abc" gives Order/IsChargSuccess?para=abc. If para is null, Retrofit
     * leaves the parameter out.
     */
    @POST("Order/IsChargSuccess")
    Call<ResponseBody> isChargeSuccess(@Query("para") String para, @Body RequestBody body);

    @POST("Order/AppGetNavigatorData")
    Observable<String> getNavigatorData(@Body RequestBody body);

    /**
     * With a Call, a non-2xx status still arrives as a Response whose body() is null and whose
     * errorBody() is set, so check isSuccessful() before reading.
     */
    @POST("Order/AppWalletOrderPayment")
    Call<ResponseBody> walletOrderPayment(@Body RequestBody body);

    @POST("Order/GetWalletLogGrid")
    Observable<String> getWalletLogGrid(@Body RequestBody body);

    @POST("Order/GetCouponCode")
    Observable<String> getCouponCode(@Body RequestBody body);

    @POST("Order/GetWalletOrderGrid")
    Observable<String> getWalletOrderGrid(@Body RequestBody body);

    @POST("Order/StudentGetCourseList")
    Observable<String> getStudentCourseList(@Body RequestBody body);

    /**
     * Same path as createStudentOrder further down; this Observable form and that Call form post
     * the same request.
     */
    @POST("Order/AppStudentCreateOrder")
    Observable<String> createStudentOrderData(@Body RequestBody body);

    @POST("Course/GetCourseStudyNoteList")
    Observable<String> getCourseStudyNoteList(@Body RequestBody body);

    @POST("Course/SubmitCourseStudyNote")
    Observable<String> submitCourseStudyNote(@Body RequestBody body);

    @POST("Course/GetCourseQA")
    Observable<String> getCourseQA(@Body RequestBody body);

    @POST("Course/ReplyCourseQuestion")
    Observable<String> replyCourseQuestion(@Body RequestBody body);

    @POST("Course/AddBzsXueyuanCourseStudyHistory")
    Observable<String> addBzsCourseStudyHistory(@Body RequestBody body);

    @POST("Course/DeleteCourseStudyNote")
    Observable<String> deleteCourseStudyNote(@Body RequestBody body);

    @POST("Project/AppGetProjectList")
    Observable<String> getProjectList(@Body RequestBody body);

    @POST("Project/GetALLProject")
    Observable<String> getAllProjects(@Body RequestBody body);

    @POST("Project/AppGetProjectTypeList")
    Observable<String> getProjectTypeList(@Body RequestBody body);

    @POST("Project/GetLectureNav")
    Observable<String> getLectureNav(@Body RequestBody body);

    @POST("Paper/GetPapeExercisesStatistics")
    Observable<String> getPaperExercisesStatistics(@Body RequestBody body);

    @POST("Paper/AppGetXueYuanFormPaper")
    Observable<String> getXueYuanFormPaper(@Body RequestBody body);

    @POST("Paper/GetPaperInfo")
    Observable<String> getPaperInfo(@Body RequestBody body);

    @POST("Paper/GetPaperInfoByCatalogId")
    Observable<String> getPaperInfoByCatalogId(@Body RequestBody body);

    @POST("Paper/SubmitPaperSave")
    Observable<String> submitPaperSave(@Body RequestBody body);

    @POST("Paper/SubmitQuestionSave")
    Observable<String> submitQuestionSave(@Body RequestBody body);

    @POST("Paper/GetPaperAnswerFractionAndStatistics")
    Observable<String> getPaperAnswerStatistics(@Body RequestBody body);

    @POST("Paper/GetXueYuanProjectAndSubjectList")
    Observable<String> getXueYuanProjectAndSubjectList(@Body RequestBody body);


    /**
     * The PaperSubmitHistory group reads lists and single records; its Clear endpoints further
     * down change server data.
     */
    @POST("PaperSubmitHistory/GetZNSubmitHistoryList")
    Observable<String> getZNSubmitHistoryList(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetErrorQuestion")
    Observable<String> getErrorQuestions(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetErrorQuestionList")
    Observable<String> getErrorQuestionList(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetPaperSubmitHistory")
    Observable<String> getPaperSubmitHistory(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetFavoriteQuestion")
    Observable<String> getFavoriteQuestion(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetXueYuanFavoriteQuestion")
    Observable<String> getXueYuanFavoriteQuestion(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetProjectAndSubjectList")
    Observable<String> getProjectAndSubjectList(@Body RequestBody body);

    @POST("PaperSubmitHistory/SaveFavoriteQuestion")
    Observable<String> saveFavoriteQuestion(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetErrorQuestionInfo")
    Observable<String> getErrorQuestionInfo(@Body RequestBody body);


    /**
     * Each subscription to a Clear call posts it again.
     */
    @POST("PaperSubmitHistory/ClearPaperSubmitHistory")
    Observable<String> clearPaperSubmitHistory(@Body RequestBody body);

    @POST("PaperSubmitHistory/ClearErrorQuestion")
    Observable<String> clearErrorQuestion(@Body RequestBody body);

    @POST("PaperSubmitHistory/ClearFavoriteQuestion")
    Observable<String> clearFavoriteQuestion(@Body RequestBody body);

    @POST("Solution/GetSolutionList")
    Observable<String> getSolutionList(@Body RequestBody body);

    @POST("Solution/GetSolutionInfo")
    Observable<String> getSolutionInfo(@Body RequestBody body);

    @POST("Solution/AddSolutionStudentProject")
    Observable<String> addSolutionStudentProject(@Body RequestBody body);

    @POST("Article/GetArticleTypeComboboxDto")
    Observable<String> getArticleTypeCombobox(@Body RequestBody body);

    @POST("Article/GetArticleList")
    Observable<String> getArticleList(@Body RequestBody body);

    /**
     * keyValue goes into the query string and the body is posted too; for example, "42" gives
     * Article/GetArticle?keyValue=42.
     */
    @POST("Article/GetArticle")
    Observable<String> getArticle(@Query("keyValue") String keyValue, @Body RequestBody body);

    @POST("Student/StudentGetDetail")
    Observable<String> getStudentDetail(@Body RequestBody body);

    /**
     * Same path as updateStudentInfo below. Use this method for an Observable<String> result and
     * that one for a Call<ResponseBody>.
     */
    @POST("Student/UpdateStudentInfo")
    Observable<String> updateStudentInfoData(@Body RequestBody body);

    @POST("Student/UpdateStudentInfo")
    Call<ResponseBody> updateStudentInfo(@Body RequestBody body);

    @POST("Student/StudentGetCoupons")
    Observable<String> getStudentCoupons(@Body RequestBody body);

    @POST("Student/StudentAddToFavorite")
    Observable<String> addStudentToFavorite(@Body RequestBody body);

    @POST("Student/AppStudentGetFavorite")
    Observable<String> getStudentFavorite(@Body RequestBody body);

    @POST("Student/AddThirdKey")
    Observable<String> addThirdKey(@Body RequestBody body);

    @POST("Student/SemptyFavorite")
    Observable<String> emptyFavorite(@Body RequestBody body);

    @POST("Student/AppGetBroadcastTopSum")
    Observable<String> getStudentBroadcastTopSum(@Body RequestBody body);

    @POST("Student/GetBroadcast")
    Observable<String> getStudentBroadcast(@Body RequestBody body);

    /**
     * Nothing is sent until the returned Call is executed or enqueued.
     */
    @POST("Student/AddFeedBackInfo")
    Call<ResponseBody> addFeedBackInfo(@Body RequestBody body);

    @POST("Common/GetSystemInfoByKey")
    Observable<String> getSystemInfoByKey(@Body RequestBody body);

    @POST("Common/AppShareImg")
    Observable<String> getShareImage(@Body RequestBody body);

    @POST("Course/GetHuaGongCourse")
    Observable<String> getHuaGongCourse(@Body RequestBody body);

    @POST("Order/AppStudentCreateOrder")
    Call<ResponseBody> createStudentOrder(@Body RequestBody body);

    /**
     * getStudentProductList and queryStudentProductList post to the same path with the same
     * signature, so both produce the same request.
     */
    @POST("Order/StudentGetProductList")
    Observable<String> getStudentProductList(@Body RequestBody body);

    @POST("Order/UpdateStudentOrder")
    Observable<String> updateStudentOrder(@Body RequestBody body);

    @POST("Order/StudentGetProductList")
    Observable<String> queryStudentProductList(@Body RequestBody body);

    @POST("Order/StudentGetProductDetail")
    Observable<String> getStudentProductDetail(@Body RequestBody body);

    /**
     * The only fixed-path GET, and it has no body. pageSize is a primitive int, so it is always
     * sent; for example, 10 gives Product/GetHotKeywordsList?pageSize=10.
     */
    @GET("Product/GetHotKeywordsList")
    Observable<String> getHotKeywordsList(@Query("pageSize") int pageSize);

    @POST("Product/GetProjectTeacherList")
    Observable<String> getProjectTeacherList(@Body RequestBody body);

    @POST("Product/GetFamousTeacherLectureList")
    Observable<String> getFamousTeacherLectureList(@Body RequestBody body);

    @POST("Product/GetHotTeacherLectureList")
    Observable<String> getHotTeacherLectureList(@Body RequestBody body);

    @POST("Broadcast/UpdateXueYuanBroadcast")
    Observable<String> updateXueYuanBroadcast(@Body RequestBody body);

    @POST("Broadcast/GetBroadcast")
    Observable<String> getBroadcast(@Body RequestBody body);

    @POST("Broadcast/AppGetBroadcastTopSum")
    Observable<String> getBroadcastTopSum(@Body RequestBody body);

    @POST("Teacher/GetTeacherList")
    Observable<String> getTeacherList(@Body RequestBody body);

    @POST("Teacher/GetTeacherInfo")
    Observable<String> getTeacherInfo(@Body RequestBody body);

    @POST("FaceAuth/UpdateFaceAuthData")
    Observable<String> updateFaceAuthData(@Body RequestBody body);

    @POST("FaceAuth/GetFaceSearchs")
    Observable<String> getFaceSearchs(@Body RequestBody body);

    @POST("Topic/GetTopicInfo")
    Observable<String> getTopicInfo(@Body RequestBody body);

    @POST("Topic/AppGetTopicList")
    Observable<String> getTopicList(@Body RequestBody body);

    @POST("Course/AddXueyuanCourseProcess")
    Observable<String> addXueyuanCourseProcess(@Body RequestBody body);

    @POST("Course/AskCourseQuestion")
    Observable<String> askCourseQuestion(@Body RequestBody body);

    @POST("Order/ChargStart")
    Observable<String> startCharge(@Body RequestBody body);

    @POST("Invoice/AppApplyForInvoice")
    Observable<String> applyForInvoice(@Body RequestBody body);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFileBody(@Url String url);

    /**
     * Declared exactly like downloadFileBody, so both produce the same unbuffered request for the
     * given URL.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFileStream(@Url String url);

    /**
     * Same streaming download as above, returned as a plain Call instead of Observable.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
