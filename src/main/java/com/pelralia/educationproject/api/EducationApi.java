package com.pelralia.educationproject.api;

import c.a.C;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit interface for the backend. Paths are relative, so they resolve against the base URL of
 * the Retrofit instance that creates it. Nearly every call is a POST whose payload the caller has
 * already serialized into a RequestBody.
 */
public interface EducationApi {
    /**
     * Methods returning C<String> hand back the body as text. Methods returning Call<ResponseBody>
     * leave reading and closing the body to the caller.
     */
    @POST("Paper/AppGetCatalogPaperList")
    C<String> getCatalogPaperList(@Body RequestBody body);

    @POST("Paper/GetNewPaperAnswerInfo")
    C<String> getNewPaperAnswerInfo(@Body RequestBody body);

    @POST("Paper/AppAddXueYuanFormPaper")
    C<String> addPaperXueYuanFormPaper(@Body RequestBody body);

    @POST("Order/AppPaperCreateOrderList")
    C<String> getPaperCreateOrderList(@Body RequestBody body);

    /**
     * Same path as getPaperCreateOrderList, but this returns the raw Call. Changing the path in
     * one place does not change the other.
     */
    @POST("Order/AppPaperCreateOrderList")
    Call<ResponseBody> getPaperCreateOrderListRaw(@Body RequestBody body);

    @POST("Paper/GetLnztOrMntPaperList")
    C<String> getLnztOrMntPaperList(@Body RequestBody body);

    @POST("Student/AppLogin")
    C<String> studentLogin(@Body RequestBody body);

    @POST("Student/SendCode")
    C<String> sendCode(@Body RequestBody body);

    @POST("Student/AppRegisterStudent")
    C<String> registerStudent(@Body RequestBody body);

    @POST("Student/ModifyPwdByPhoneVerify")
    C<String> modifyPwdByPhoneVerify(@Body RequestBody body);

    @POST("Advert/GetAllAdvertList")
    C<String> getAllAdvertList(@Body RequestBody body);

    @POST("Order/GetMyOrder")
    C<String> getMyOrder(@Body RequestBody body);

    @POST("Order/GetGifProductList")
    C<String> getGifProductList(@Body RequestBody body);

    @POST("Order/StudentGetOrders")
    C<String> getStudentOrders(@Body RequestBody body);

    @POST("Order/GetClassCombobox")
    C<String> getClassCombobox(@Body RequestBody body);

    @POST("Order/DelOrder")
    C<String> deleteOrder(@Body RequestBody body);

    @POST("Order/GetXueYuangWalletInfo")
    C<String> getXueYuanWalletInfo(@Body RequestBody body);

    @POST("Order/GetStudentDropDown")
    C<String> getStudentDropDown(@Body RequestBody body);

    @POST("Order/AppGetStudentOrderInfo")
    C<String> getStudentOrderInfo(@Body RequestBody body);

    /**
     * para goes into the URL query string, and Retrofit encodes it. It is sent alongside the JSON
     * body, not inside it.
     */
    @POST("Order/IsChargSuccess")
    Call<ResponseBody> isChargeSuccess(@Query("para") String para, @Body RequestBody body);

    @POST("Order/AppGetNavigatorData")
    C<String> getNavigatorData(@Body RequestBody body);

    @POST("Order/AppWalletOrderPayment")
    Call<ResponseBody> walletOrderPayment(@Body RequestBody body);

    @POST("Order/GetWalletLogGrid")
    C<String> getWalletLogGrid(@Body RequestBody body);

    @POST("Order/GetCouponCode")
    C<String> getCouponCode(@Body RequestBody body);

    @POST("Order/GetWalletOrderGrid")
    C<String> getWalletOrderGrid(@Body RequestBody body);

    @POST("Order/StudentGetCourseList")
    C<String> getStudentCourseList(@Body RequestBody body);

    /**
     * This path is also mapped by createStudentOrder as a raw Call. Both methods must change
     * together.
     */
    @POST("Order/AppStudentCreateOrder")
    C<String> createStudentOrderData(@Body RequestBody body);

    @POST("Course/GetCourseStudyNoteList")
    C<String> getCourseStudyNoteList(@Body RequestBody body);

    @POST("Course/SubmitCourseStudyNote")
    C<String> submitCourseStudyNote(@Body RequestBody body);

    @POST("Course/GetCourseQA")
    C<String> getCourseQA(@Body RequestBody body);

    @POST("Course/ReplyCourseQuestion ")
    C<String> replyCourseQuestion(@Body RequestBody body);

    @POST("Course/AddBzsXueyuanCourseStudyHistory")
    C<String> addBzsCourseStudyHistory(@Body RequestBody body);

    @POST("Course/DeleteCourseStudyNote")
    C<String> deleteCourseStudyNote(@Body RequestBody body);

    @POST("Project/AppGetProjectList")
    C<String> getProjectList(@Body RequestBody body);

    @POST("Project/GetALLProject")
    C<String> getAllProjects(@Body RequestBody body);

    @POST("Project/AppGetProjectTypeList")
    C<String> getProjectTypeList(@Body RequestBody body);

    @POST("Project/GetLectureNav")
    C<String> getLectureNav(@Body RequestBody body);

    @POST("Paper/GetPapeExercisesStatistics")
    C<String> getPaperExercisesStatistics(@Body RequestBody body);

    @POST("Paper/AppGetXueYuanFormPaper")
    C<String> getXueYuanFormPaper(@Body RequestBody body);

    @POST("Paper/GetPaperInfo")
    C<String> getPaperInfo(@Body RequestBody body);

    @POST("Paper/GetPaperInfoByCatalogId")
    C<String> getPaperInfoByCatalogId(@Body RequestBody body);

    @POST("Paper/SubmitPaperSave")
    C<String> submitPaperSave(@Body RequestBody body);

    @POST("Paper/SubmitQuestionSave")
    C<String> submitQuestionSave(@Body RequestBody body);

    @POST("Paper/GetPaperAnswerFractionAndStatistics")
    C<String> getPaperAnswerStatistics(@Body RequestBody body);

    @POST("Paper/GetXueYuanProjectAndSubjectList")
    C<String> getXueYuanProjectAndSubjectList(@Body RequestBody body);


    @POST("PaperSubmitHistory/GetZNSubmitHistoryList")
    C<String> getZNSubmitHistoryList(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetErrorQuestion")
    C<String> getErrorQuestions(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetErrorQuestionList")
    C<String> getErrorQuestionList(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetPaperSubmitHistory")
    C<String> getPaperSubmitHistory(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetFavoriteQuestion")
    C<String> getFavoriteQuestion(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetXueYuanFavoriteQuestion")
    C<String> getXueYuanFavoriteQuestion(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetProjectAndSubjectList")
    C<String> getProjectAndSubjectList(@Body RequestBody body);

    @POST("PaperSubmitHistory/SaveFavoriteQuestion")
    C<String> saveFavoriteQuestion(@Body RequestBody body);

    @POST("PaperSubmitHistory/GetErrorQuestionInfo")
    C<String> getErrorQuestionInfo(@Body RequestBody body);


    @POST("PaperSubmitHistory/ClearPaperSubmitHistory")
    C<String> clearPaperSubmitHistory(@Body RequestBody body);

    @POST("PaperSubmitHistory/ClearErrorQuestion")
    C<String> clearErrorQuestion(@Body RequestBody body);

    @POST("PaperSubmitHistory/ClearFavoriteQuestion")
    C<String> clearFavoriteQuestion(@Body RequestBody body);

    @POST("Solution/GetSolutionList")
    C<String> getSolutionList(@Body RequestBody body);

    @POST("Solution/GetSolutionInfo")
    C<String> getSolutionInfo(@Body RequestBody body);

    @POST("Solution/AddSolutionStudentProject")
    C<String> addSolutionStudentProject(@Body RequestBody body);

    @POST("Article/GetArticleTypeComboboxDto")
    C<String> getArticleTypeCombobox(@Body RequestBody body);

    @POST("Article/GetArticleList")
    C<String> getArticleList(@Body RequestBody body);

    /**
     * keyValue is sent as a query parameter, while the rest of the request stays in the body.
     */
    @POST("Article/GetArticle")
    C<String> getArticle(@Query("keyValue") String keyValue, @Body RequestBody body);

    @POST("Student/StudentGetDetail")
    C<String> getStudentDetail(@Body RequestBody body);

    /**
     * Duplicated by updateStudentInfo, which returns a raw Call for the same path.
     */
    @POST("Student/UpdateStudentInfo")
    C<String> updateStudentInfoData(@Body RequestBody body);

    @POST("Student/UpdateStudentInfo")
    Call<ResponseBody> updateStudentInfo(@Body RequestBody body);

    @POST("Student/StudentGetCoupons")
    C<String> getStudentCoupons(@Body RequestBody body);

    @POST("Student/StudentAddToFavorite")
    C<String> addStudentToFavorite(@Body RequestBody body);

    @POST("Student/AppStudentGetFavorite")
    C<String> getStudentFavorite(@Body RequestBody body);

    @POST("Student/AddThirdKey")
    C<String> addThirdKey(@Body RequestBody body);

    @POST("Student/SemptyFavorite")
    C<String> emptyFavorite(@Body RequestBody body);

    @POST("Student/AppGetBroadcastTopSum")
    C<String> getStudentBroadcastTopSum(@Body RequestBody body);

    @POST("Student/GetBroadcast")
    C<String> getStudentBroadcast(@Body RequestBody body);

    @POST("Student/AddFeedBackInfo")
    Call<ResponseBody> addFeedBackInfo(@Body RequestBody body);

    @POST("Common/GetSystemInfoByKey")
    C<String> getSystemInfoByKey(@Body RequestBody body);

    @POST("Common/AppShareImg")
    C<String> getShareImage(@Body RequestBody body);

    @POST("Course/GetHuaGongCourse")
    C<String> getHuaGongCourse(@Body RequestBody body);

    @POST("Order/AppStudentCreateOrder")
    Call<ResponseBody> createStudentOrder(@Body RequestBody body);

    /**
     * queryStudentProductList maps this same path. The two methods are interchangeable apart from
     * their names.
     */
    @POST("Order/StudentGetProductList")
    C<String> getStudentProductList(@Body RequestBody body);

    @POST("Order/UpdateStudentOrder")
    C<String> updateStudentOrder(@Body RequestBody body);

    @POST("Order/StudentGetProductList")
    C<String> queryStudentProductList(@Body RequestBody body);

    @POST("Order/StudentGetProductDetail")
    C<String> getStudentProductDetail(@Body RequestBody body);

    /**
     * This is the only GET with a query parameter. It has no body, and pageSize is sent in the
     * URL.
     */
    @GET("Product/GetHotKeywordsList")
    C<String> getHotKeywordsList(@Query("pageSize") int pageSize);

    @POST("Product/GetProjectTeacherList")
    C<String> getProjectTeacherList(@Body RequestBody body);

    @POST("Product/GetFamousTeacherLectureList")
    C<String> getFamousTeacherLectureList(@Body RequestBody body);

    @POST("Product/GetHotTeacherLectureList")
    C<String> getHotTeacherLectureList(@Body RequestBody body);

    @POST("Broadcast/UpdateXueYuanBroadcast")
    C<String> updateXueYuanBroadcast(@Body RequestBody body);

    @POST("Broadcast/GetBroadcast")
    C<String> getBroadcast(@Body RequestBody body);

    @POST("Broadcast/AppGetBroadcastTopSum")
    C<String> getBroadcastTopSum(@Body RequestBody body);

    @POST("Teacher/GetTeacherList")
    C<String> getTeacherList(@Body RequestBody body);

    @POST("Teacher/GetTeacherInfo")
    C<String> getTeacherInfo(@Body RequestBody body);

    @POST("FaceAuth/UpdateFaceAuthData")
    C<String> updateFaceAuthData(@Body RequestBody body);

    @POST("FaceAuth/GetFaceSearchs")
    C<String> getFaceSearchs(@Body RequestBody body);

    @POST("Topic/GetTopicInfo")
    C<String> getTopicInfo(@Body RequestBody body);

    @POST("Topic/AppGetTopicList")
    C<String> getTopicList(@Body RequestBody body);

    @POST("Course/AddXueyuanCourseProcess")
    C<String> addXueyuanCourseProcess(@Body RequestBody body);

    @POST("Course/AskCourseQuestion")
    C<String> askCourseQuestion(@Body RequestBody body);

    @POST("Order/ChargStart")
    C<String> startCharge(@Body RequestBody body);

    @POST("Invoice/AppApplyForInvoice")
    C<String> applyForInvoice(@Body RequestBody body);

    /**
     * Streaming keeps Retrofit from loading the whole file into memory. The caller reads from the
     * stream and must close it. Url overrides the base path: an absolute URL is used as given, and
     * a relative one resolves against the base.
     */
    @Streaming
    @GET
    C<ResponseBody> downloadFileBody(@Url String url);

    @Streaming
    @GET
    C<ResponseBody> downloadFileStream(@Url String url);

    /**
     * Same streaming download as above, returned as a plain Call instead of C.
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
