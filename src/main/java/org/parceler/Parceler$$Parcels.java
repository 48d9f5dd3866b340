/*
 * Maps each model class of the app to a small factory that wraps an instance of that class in its
 * matching $$Parcelable type, and hands the whole table out through Repository.get(). The
 * constructor fills one HashMap once, keyed by the exact Class object, with one stateless factory
 * per model. get() returns that same map, so every caller shares one table. Each nested factory
 * does one job: its buildParcelable passes the model object to the constructor of the wrapper
 * class named after it plus $$Parcelable, and returns the new wrapper. A model class with no entry
 * in this map has no factory in this table.
 */
package org.parceler;

import com.solmetia.redquantairctc.AssignmentDetail.Model.AssignmentDetailModel;
import com.solmetia.redquantairctc.AssignmentDetail.Model.AssignmentDetailModel$$Parcelable;
import com.solmetia.redquantairctc.AssignmentDetail.Model.Shop_instruction_object;
import com.solmetia.redquantairctc.AssignmentDetail.Model.Shop_instruction_object$$Parcelable;
import com.solmetia.redquantairctc.AssignmentDetail.Model.View_more_object;
import com.solmetia.redquantairctc.AssignmentDetail.Model.View_more_object$$Parcelable;
import com.solmetia.redquantairctc.DynamicProfile.Model.DynamicProfileModel;
import com.solmetia.redquantairctc.DynamicProfile.Model.DynamicProfileModel$$Parcelable;
import com.solmetia.redquantairctc.Gcm.Model.PushNotification;
import com.solmetia.redquantairctc.Gcm.Model.PushNotification$$Parcelable;
import com.solmetia.redquantairctc.History.Model.ActivitiesModel;
import com.solmetia.redquantairctc.History.Model.ActivitiesModel$$Parcelable;
import com.solmetia.redquantairctc.History.Model.ActivityTypesModel;
import com.solmetia.redquantairctc.History.Model.ActivityTypesModel$$Parcelable;
import com.solmetia.redquantairctc.History.Model.DetailModel;
import com.solmetia.redquantairctc.History.Model.DetailModel$$Parcelable;
import com.solmetia.redquantairctc.History.Model.ShopModel;
import com.solmetia.redquantairctc.History.Model.ShopModel$$Parcelable;
import com.solmetia.redquantairctc.Home.Model.CustomerInfoModel;
import com.solmetia.redquantairctc.Home.Model.CustomerInfoModel$$Parcelable;
import com.solmetia.redquantairctc.Home.Model.CustomerListModel;
import com.solmetia.redquantairctc.Home.Model.CustomerListModel$$Parcelable;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel;
import com.solmetia.redquantairctc.Home.Model.HomeListAdaptorModel$$Parcelable;
import com.solmetia.redquantairctc.Home.Model.HomeListModel;
import com.solmetia.redquantairctc.Home.Model.HomeListModel$$Parcelable;
import com.solmetia.redquantairctc.Home.Model.ShopInfoModel;
import com.solmetia.redquantairctc.Home.Model.ShopInfoModel$$Parcelable;
import com.solmetia.redquantairctc.LocationSelect.Model.CityModel;
import com.solmetia.redquantairctc.LocationSelect.Model.CityModel$$Parcelable;
import com.solmetia.redquantairctc.LocationSelect.Model.LocationModel;
import com.solmetia.redquantairctc.LocationSelect.Model.LocationModel$$Parcelable;
import com.solmetia.redquantairctc.LocationSelect.Model.NearMeCityModel;
import com.solmetia.redquantairctc.LocationSelect.Model.NearMeCityModel$$Parcelable;
import com.solmetia.redquantairctc.LocationSelect.Model.NearmeCitiesObject;
import com.solmetia.redquantairctc.LocationSelect.Model.NearmeCitiesObject$$Parcelable;
import com.solmetia.redquantairctc.LocationSelect.Model.StateModel;
import com.solmetia.redquantairctc.LocationSelect.Model.StateModel$$Parcelable;
import com.solmetia.redquantairctc.Maps.Model.MapAssignmentModel;
import com.solmetia.redquantairctc.Maps.Model.MapAssignmentModel$$Parcelable;
import com.solmetia.redquantairctc.Maps.Model.MapResponseModel;
import com.solmetia.redquantairctc.Maps.Model.MapResponseModel$$Parcelable;
import com.solmetia.redquantairctc.Missions.Model.ArrayListZoneTrain;
import com.solmetia.redquantairctc.Missions.Model.ArrayListZoneTrain$$Parcelable;
import com.solmetia.redquantairctc.Missions.Model.ArrayObjectTrainList;
import com.solmetia.redquantairctc.Missions.Model.ArrayObjectTrainList$$Parcelable;
import com.solmetia.redquantairctc.Missions.Model.MissionAssgnModel;
import com.solmetia.redquantairctc.Missions.Model.MissionAssgnModel$$Parcelable;
import com.solmetia.redquantairctc.Missions.Model.MissionModel;
import com.solmetia.redquantairctc.Missions.Model.MissionModel$$Parcelable;
import com.solmetia.redquantairctc.Missions.Model.NotesModel;
import com.solmetia.redquantairctc.Missions.Model.NotesModel$$Parcelable;
import com.solmetia.redquantairctc.Missions.Model.PdfFormModel;
import com.solmetia.redquantairctc.Missions.Model.PdfFormModel$$Parcelable;
import com.solmetia.redquantairctc.More.DashBoard.Models.GetScrollSection;
import com.solmetia.redquantairctc.More.DashBoard.Models.GetScrollSection$$Parcelable;
import com.solmetia.redquantairctc.More.DashBoard.Models.StatisticsMain;
import com.solmetia.redquantairctc.More.DashBoard.Models.StatisticsMain$$Parcelable;
import com.solmetia.redquantairctc.More.Feedback.Model.ShopListModel;
import com.solmetia.redquantairctc.More.Feedback.Model.ShopListModel$$Parcelable;
import com.solmetia.redquantairctc.More.Feedback.Model.ShopObject;
import com.solmetia.redquantairctc.More.Feedback.Model.ShopObject$$Parcelable;
import com.solmetia.redquantairctc.More.Notifications.Model.NotificationDetailModel;
import com.solmetia.redquantairctc.More.Notifications.Model.NotificationDetailModel$$Parcelable;
import com.solmetia.redquantairctc.More.Notifications.Model.NotificationModel;
import com.solmetia.redquantairctc.More.Notifications.Model.NotificationModel$$Parcelable;
import com.solmetia.redquantairctc.More.Notifications.Model.NotificationObject;
import com.solmetia.redquantairctc.More.Notifications.Model.NotificationObject$$Parcelable;
import com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel;
import com.solmetia.redquantairctc.MoreAssignments.Model.MoreAssgnModel$$Parcelable;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject;
import com.solmetia.redquantairctc.Profile.Model.ArrayObject$$Parcelable;
import com.solmetia.redquantairctc.Profile.Model.ModelBank;
import com.solmetia.redquantairctc.Profile.Model.ModelBank$$Parcelable;
import com.solmetia.redquantairctc.Profile.Model.ModelContact;
import com.solmetia.redquantairctc.Profile.Model.ModelContact$$Parcelable;
import com.solmetia.redquantairctc.Profile.Model.ModelEducation;
import com.solmetia.redquantairctc.Profile.Model.ModelEducation$$Parcelable;
import com.solmetia.redquantairctc.Profile.Model.ModelOwnership;
import com.solmetia.redquantairctc.Profile.Model.ModelOwnership$$Parcelable;
import com.solmetia.redquantairctc.Profile.Model.ModelPersonal;
import com.solmetia.redquantairctc.Profile.Model.ModelPersonal$$Parcelable;
import com.solmetia.redquantairctc.Profile.Model.ModelProfession;
import com.solmetia.redquantairctc.Profile.Model.ModelProfession$$Parcelable;
import com.solmetia.redquantairctc.Profile.Model.ModelTravel;
import com.solmetia.redquantairctc.Profile.Model.ModelTravel$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.GetAnswerList;
import com.solmetia.redquantairctc.Questionnair.model.GetAnswerList$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.GetGetParentFormQuestionInfo;
import com.solmetia.redquantairctc.Questionnair.model.GetGetParentFormQuestionInfo$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.GetParentFormQuestion;
import com.solmetia.redquantairctc.Questionnair.model.GetParentFormQuestion$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.GetQuestion;
import com.solmetia.redquantairctc.Questionnair.model.GetQuestion$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.GetQuestionChoice;
import com.solmetia.redquantairctc.Questionnair.model.GetQuestionChoice$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.GetQuestionList;
import com.solmetia.redquantairctc.Questionnair.model.GetQuestionList$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.GetQuestionListChoice;
import com.solmetia.redquantairctc.Questionnair.model.GetQuestionListChoice$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel;
import com.solmetia.redquantairctc.Questionnair.model.GetSectionListModel$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.GetSubSection;
import com.solmetia.redquantairctc.Questionnair.model.GetSubSection$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.PostAnswerServerResponse;
import com.solmetia.redquantairctc.Questionnair.model.PostAnswerServerResponse$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.QuestionModel;
import com.solmetia.redquantairctc.Questionnair.model.QuestionModel$$Parcelable;
import com.solmetia.redquantairctc.Questionnair.model.SectionSubsectionListModel;
import com.solmetia.redquantairctc.Questionnair.model.SectionSubsectionListModel$$Parcelable;
import com.solmetia.redquantairctc.ReferAndEarn.Model.IncomeList;
import com.solmetia.redquantairctc.ReferAndEarn.Model.IncomeList$$Parcelable;
import com.solmetia.redquantairctc.ReferAndEarn.Model.IncomeModel;
import com.solmetia.redquantairctc.ReferAndEarn.Model.IncomeModel$$Parcelable;
import com.solmetia.redquantairctc.ReferAndEarn.Model.ReferAndEarnModel;
import com.solmetia.redquantairctc.ReferAndEarn.Model.ReferAndEarnModel$$Parcelable;
import com.solmetia.redquantairctc.ReferAndEarn.Model.ReferralList;
import com.solmetia.redquantairctc.ReferAndEarn.Model.ReferralList$$Parcelable;
import com.solmetia.redquantairctc.References.Model.MyReference;
import com.solmetia.redquantairctc.References.Model.MyReference$$Parcelable;
import com.solmetia.redquantairctc.References.Model.MyReferencesModel;
import com.solmetia.redquantairctc.References.Model.MyReferencesModel$$Parcelable;
import com.solmetia.redquantairctc.Search.Model.BrandObject;
import com.solmetia.redquantairctc.Search.Model.BrandObject$$Parcelable;
import com.solmetia.redquantairctc.Search.Model.GetallAreas;
import com.solmetia.redquantairctc.Search.Model.GetallAreas$$Parcelable;
import com.solmetia.redquantairctc.Search.Model.SearchAreaModel;
import com.solmetia.redquantairctc.Search.Model.SearchAreaModel$$Parcelable;
import com.solmetia.redquantairctc.Search.Model.SearchBrandsModel;
import com.solmetia.redquantairctc.Search.Model.SearchBrandsModel$$Parcelable;
import com.solmetia.redquantairctc.SignIn.Model.GetLatLongAddress;
import com.solmetia.redquantairctc.SignIn.Model.GetLatLongAddress$$Parcelable;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel;
import com.solmetia.redquantairctc.SignIn.Model.SigninModel$$Parcelable;
import com.solmetia.redquantairctc.SignUp.Model.AreaModel;
import com.solmetia.redquantairctc.SignUp.Model.AreaModel$$Parcelable;
import com.solmetia.redquantairctc.SignUp.Model.PincodeModel;
import com.solmetia.redquantairctc.SignUp.Model.PincodeModel$$Parcelable;
import com.solmetia.redquantairctc.Training.model.TainingQuestionSet;
import com.solmetia.redquantairctc.Training.model.TainingQuestionSet$$Parcelable;
import com.solmetia.redquantairctc.Training.model.TrainingQuestionChoice;
import com.solmetia.redquantairctc.Training.model.TrainingQuestionChoice$$Parcelable;
import com.solmetia.redquantairctc.Training.model.TrainingQuestionData;
import com.solmetia.redquantairctc.Training.model.TrainingQuestionData$$Parcelable;
import com.solmetia.redquantairctc.Training.model.TrainingQuestionMainModel;
import com.solmetia.redquantairctc.Training.model.TrainingQuestionMainModel$$Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * The lookup table is the only state. The single field is final and is filled in the constructor,
 * so a fully built instance carries all 73 entries, and no code in this class adds or removes one
 * afterwards.
 */
public class Parceler$$Parcels implements Repository<Parcels.ParcelableFactory> {

  /**
   * Keys and values are raw types, so the compiler does not check that a Class key matches its
   * factory's type parameter. A mismatched pair would compile and then fail with
   * ClassCastException only when that factory's erased buildParcelable casts an input of the key's
   * type. Keys compare by Class identity, so a subclass of a registered model is a different key
   * and finds no entry here.
   */
  private final Map<Class, Parcels.ParcelableFactory> map = new HashMap<Class, Parcels.ParcelableFactory>();

  /**
   * Registers 73 model classes, each with a fresh factory instance. Because the factories keep no
   * fields, each instance can serve every later call. Every key is put exactly once; a second put
   * with the same Class would replace the earlier factory without warning, because HashMap.put
   * overwrites. The order of the puts has no effect on lookups, and HashMap iteration order does
   * not follow it.
   */
  public Parceler$$Parcels() {
    // Each line pairs a model class with the factory whose type parameter is that same class, and
    // the two names must change together. For example, SectionSubsectionListModel.class goes with
    // SectionSubsectionListModelFactory, which builds SectionSubsectionListModel$$Parcelable.
    map.put(SectionSubsectionListModel.class, new SectionSubsectionListModelFactory());
    map.put(CityModel.class, new CityModelFactory());
    map.put(SearchAreaModel.class, new SearchAreaModelFactory());
    map.put(ArrayObjectTrainList.class, new ArrayObjectTrainListFactory());
    map.put(QuestionModel.class, new QuestionModelFactory());
    map.put(ShopInfoModel.class, new ShopInfoModelFactory());
    map.put(Shop_instruction_object.class, new Shop_instruction_objectFactory());
    map.put(View_more_object.class, new View_more_objectFactory());
    map.put(ReferAndEarnModel.class, new ReferAndEarnModelFactory());
    map.put(IncomeModel.class, new IncomeModelFactory());
    map.put(GetQuestion.class, new GetQuestionFactory());
    map.put(SearchBrandsModel.class, new SearchBrandsModelFactory());
    map.put(PostAnswerServerResponse.class, new PostAnswerServerResponseFactory());
    map.put(MapResponseModel.class, new MapResponseModelFactory());
    map.put(ShopListModel.class, new ShopListModelFactory());
    map.put(DetailModel.class, new DetailModelFactory());
    map.put(TainingQuestionSet.class, new TainingQuestionSetFactory());
    map.put(MyReferencesModel.class, new MyReferencesModelFactory());
    map.put(MyReference.class, new MyReferenceFactory());
    map.put(BrandObject.class, new BrandObjectFactory());
    map.put(StateModel.class, new StateModelFactory());
    map.put(ArrayListZoneTrain.class, new ArrayListZoneTrainFactory());
    map.put(PdfFormModel.class, new PdfFormModelFactory());
    map.put(ModelProfession.class, new ModelProfessionFactory());
    map.put(MissionModel.class, new MissionModelFactory());
    map.put(MissionAssgnModel.class, new MissionAssgnModelFactory());
    map.put(ReferralList.class, new ReferralListFactory());
    map.put(ModelOwnership.class, new ModelOwnershipFactory());
    map.put(GetallAreas.class, new GetallAreasFactory());
    map.put(ModelBank.class, new ModelBankFactory());
    map.put(ArrayObject.class, new ArrayObjectFactory());
    map.put(ActivityTypesModel.class, new ActivityTypesModelFactory());
    map.put(LocationModel.class, new LocationModelFactory());
    map.put(NotificationModel.class, new NotificationModelFactory());
    map.put(CustomerInfoModel.class, new CustomerInfoModelFactory());
    map.put(NotesModel.class, new NotesModelFactory());
    map.put(NotificationObject.class, new NotificationObjectFactory());
    map.put(GetQuestionChoice.class, new GetQuestionChoiceFactory());
    map.put(AreaModel.class, new AreaModelFactory());
    map.put(TrainingQuestionMainModel.class, new TrainingQuestionMainModelFactory());
    map.put(MapAssignmentModel.class, new MapAssignmentModelFactory());
    map.put(NearMeCityModel.class, new NearMeCityModelFactory());
    map.put(GetQuestionListChoice.class, new GetQuestionListChoiceFactory());
    map.put(GetSubSection.class, new GetSubSectionFactory());
    map.put(GetScrollSection.class, new GetScrollSectionFactory());
    map.put(NearmeCitiesObject.class, new NearmeCitiesObjectFactory());
    map.put(IncomeList.class, new IncomeListFactory());
    map.put(AssignmentDetailModel.class, new AssignmentDetailModelFactory());
    map.put(TrainingQuestionData.class, new TrainingQuestionDataFactory());
    map.put(GetParentFormQuestion.class, new GetParentFormQuestionFactory());
    map.put(GetGetParentFormQuestionInfo.class, new GetGetParentFormQuestionInfoFactory());
    map.put(ModelEducation.class, new ModelEducationFactory());
    map.put(CustomerListModel.class, new CustomerListModelFactory());
    map.put(GetAnswerList.class, new GetAnswerListFactory());
    map.put(GetLatLongAddress.class, new GetLatLongAddressFactory());
    map.put(TrainingQuestionChoice.class, new TrainingQuestionChoiceFactory());
    map.put(DynamicProfileModel.class, new DynamicProfileModelFactory());
    map.put(GetQuestionList.class, new GetQuestionListFactory());
    map.put(SigninModel.class, new SigninModelFactory());
    map.put(HomeListModel.class, new HomeListModelFactory());
    map.put(NotificationDetailModel.class, new NotificationDetailModelFactory());
    map.put(ModelTravel.class, new ModelTravelFactory());
    map.put(ModelContact.class, new ModelContactFactory());
    map.put(MoreAssgnModel.class, new MoreAssgnModelFactory());
    map.put(ActivitiesModel.class, new ActivitiesModelFactory());
    map.put(GetSectionListModel.class, new GetSectionListModelFactory());
    map.put(StatisticsMain.class, new StatisticsMainFactory());
    map.put(ShopObject.class, new ShopObjectFactory());
    map.put(PushNotification.class, new PushNotificationFactory());
    map.put(PincodeModel.class, new PincodeModelFactory());
    map.put(HomeListAdaptorModel.class, new HomeListAdaptorModelFactory());
    map.put(ModelPersonal.class, new ModelPersonalFactory());
    // This is the last of the 73 entries. After it the constructor does nothing more, so once
    // construction returns, get() sees the complete table.
    map.put(ShopModel.class, new ShopModelFactory());
  }

  /**
   * Returns the field itself, not a copy, so repeated calls give the same map object. A caller
   * that puts or removes an entry changes what every other holder of this repository sees.
   */
  @Override
  public Map<Class, Parcels.ParcelableFactory> get() {
    return map;
  }

  /**
   * Wraps a View_more_object in a new View_more_object$$Parcelable. It is registered under
   * View_more_object.class, and since it holds no state, the one instance made in the constructor
   * serves every call.
   */
  private static final class View_more_objectFactory implements Parcels.ParcelableFactory<View_more_object> {

    @Override
    public View_more_object$$Parcelable buildParcelable(View_more_object input) {
      return new View_more_object$$Parcelable(input);
    }

  }

  /**
   * Builds a fresh TrainingQuestionMainModel$$Parcelable on every call, so two calls with the same
   * model give two distinct wrappers around that model.
   */
  private static final class TrainingQuestionMainModelFactory implements Parcels.ParcelableFactory<TrainingQuestionMainModel> {

    @Override
    public TrainingQuestionMainModel$$Parcelable buildParcelable(TrainingQuestionMainModel input) {
      return new TrainingQuestionMainModel$$Parcelable(input);
    }

  }

  /**
   * Keyed in the constructor by TrainingQuestionData.class, so only that exact Class finds this
   * factory in the map; a subclass of it does not.
   */
  private static final class TrainingQuestionDataFactory implements Parcels.ParcelableFactory<TrainingQuestionData> {

    @Override
    public TrainingQuestionData$$Parcelable buildParcelable(TrainingQuestionData input) {
      return new TrainingQuestionData$$Parcelable(input);
    }

  }

  /**
   * The type parameter TrainingQuestionChoice fixes the input type. Through the raw map, an input
   * of any other class would fail the erased cast before the wrapper constructor runs.
   */
  private static final class TrainingQuestionChoiceFactory implements Parcels.ParcelableFactory<TrainingQuestionChoice> {

    @Override
    public TrainingQuestionChoice$$Parcelable buildParcelable(TrainingQuestionChoice input) {
      return new TrainingQuestionChoice$$Parcelable(input);
    }

  }

  /**
   * Passes the TainingQuestionSet input unchanged to the TainingQuestionSet$$Parcelable
   * constructor and does nothing else. Any check on the input, null included, is left to that
   * constructor.
   */
  private static final class TainingQuestionSetFactory implements Parcels.ParcelableFactory<TainingQuestionSet> {

    @Override
    public TainingQuestionSet$$Parcelable buildParcelable(TainingQuestionSet input) {
      return new TainingQuestionSet$$Parcelable(input);
    }

  }

  /**
   * Declared private static final, so it needs no enclosing instance, cannot be subclassed, and is
   * reachable from outside only through the map entry under StatisticsMain.class.
   */
  private static final class StatisticsMainFactory implements Parcels.ParcelableFactory<StatisticsMain> {

    @Override
    public StatisticsMain$$Parcelable buildParcelable(StatisticsMain input) {
      return new StatisticsMain$$Parcelable(input);
    }

  }

  /**
   * The declared return type is StateModel$$Parcelable, not the interface's more general type, so
   * the concrete wrapper class is visible wherever this factory is called directly.
   */
  private static final class StateModelFactory implements Parcels.ParcelableFactory<StateModel> {

    @Override
    public StateModel$$Parcelable buildParcelable(StateModel input) {
      return new StateModel$$Parcelable(input);
    }

  }

  /**
   * Serves SigninModel.class. Each call creates one new SigninModel$$Parcelable holding the given
   * model, and this factory keeps no reference to it afterwards.
   */
  private static final class SigninModelFactory implements Parcels.ParcelableFactory<SigninModel> {

    @Override
    public SigninModel$$Parcelable buildParcelable(SigninModel input) {
      return new SigninModel$$Parcelable(input);
    }

  }

  /**
   * Wraps a Shop_instruction_object. Its name and its map key must keep the same class, or the
   * erased cast in buildParcelable fails at run time.
   */
  private static final class Shop_instruction_objectFactory implements Parcels.ParcelableFactory<Shop_instruction_object> {

    @Override
    public Shop_instruction_object$$Parcelable buildParcelable(Shop_instruction_object input) {
      return new Shop_instruction_object$$Parcelable(input);
    }

  }

  /**
   * ShopObject is a different key from ShopModel, ShopListModel and ShopInfoModel. Exchanging
   * these factories between their map entries would still compile but would fail at the cast when
   * called.
   */
  private static final class ShopObjectFactory implements Parcels.ParcelableFactory<ShopObject> {

    @Override
    public ShopObject$$Parcelable buildParcelable(ShopObject input) {
      return new ShopObject$$Parcelable(input);
    }

  }

  /**
   * Holds no fields, so calls from several threads share nothing in this factory. Each call only
   * allocates its own ShopModel$$Parcelable.
   */
  private static final class ShopModelFactory implements Parcels.ParcelableFactory<ShopModel> {

    @Override
    public ShopModel$$Parcelable buildParcelable(ShopModel input) {
      return new ShopModel$$Parcelable(input);
    }

  }

  /**
   * Registered under ShopListModel.class. It returns a new ShopListModel$$Parcelable built from
   * the exact object passed in.
   */
  private static final class ShopListModelFactory implements Parcels.ParcelableFactory<ShopListModel> {

    @Override
    public ShopListModel$$Parcelable buildParcelable(ShopListModel input) {
      return new ShopListModel$$Parcelable(input);
    }

  }

  /**
   * Wraps a ShopInfoModel one-to-one. Each call yields one new wrapper, and nothing is cached
   * between calls.
   */
  private static final class ShopInfoModelFactory implements Parcels.ParcelableFactory<ShopInfoModel> {

    @Override
    public ShopInfoModel$$Parcelable buildParcelable(ShopInfoModel input) {
      return new ShopInfoModel$$Parcelable(input);
    }

  }

  /**
   * Serves SectionSubsectionListModel.class, the first key put in the constructor. Because HashMap
   * ignores insertion order, being first gives it no priority in lookups.
   */
  private static final class SectionSubsectionListModelFactory implements Parcels.ParcelableFactory<SectionSubsectionListModel> {

    @Override
    public SectionSubsectionListModel$$Parcelable buildParcelable(SectionSubsectionListModel input) {
      return new SectionSubsectionListModel$$Parcelable(input);
    }

  }

  /**
   * Builds SearchBrandsModel$$Parcelable from a SearchBrandsModel. The input is forwarded without
   * inspection, so an empty model is wrapped just like a filled one.
   */
  private static final class SearchBrandsModelFactory implements Parcels.ParcelableFactory<SearchBrandsModel> {

    @Override
    public SearchBrandsModel$$Parcelable buildParcelable(SearchBrandsModel input) {
      return new SearchBrandsModel$$Parcelable(input);
    }

  }

  /**
   * Keyed by SearchAreaModel.class. A distinct Class from GetallAreas and AreaModel, so each of
   * those types has its own factory below.
   */
  private static final class SearchAreaModelFactory implements Parcels.ParcelableFactory<SearchAreaModel> {

    @Override
    public SearchAreaModel$$Parcelable buildParcelable(SearchAreaModel input) {
      return new SearchAreaModel$$Parcelable(input);
    }

  }

  /**
   * Wraps a ReferralList. The generic parameter and the map key are both ReferralList, which keeps
   * the erased cast from failing for inputs looked up by that key.
   */
  private static final class ReferralListFactory implements Parcels.ParcelableFactory<ReferralList> {

    @Override
    public ReferralList$$Parcelable buildParcelable(ReferralList input) {
      return new ReferralList$$Parcelable(input);
    }

  }

  /**
   * Returns a new ReferAndEarnModel$$Parcelable on each call. Whatever wrapping work is done
   * happens inside that wrapper's constructor, not here.
   */
  private static final class ReferAndEarnModelFactory implements Parcels.ParcelableFactory<ReferAndEarnModel> {

    @Override
    public ReferAndEarnModel$$Parcelable buildParcelable(ReferAndEarnModel input) {
      return new ReferAndEarnModel$$Parcelable(input);
    }

  }

  /**
   * QuestionModel has its own entry, separate from GetQuestion and the other question types. Each
   * maps to a different wrapper class.
   */
  private static final class QuestionModelFactory implements Parcels.ParcelableFactory<QuestionModel> {

    @Override
    public QuestionModel$$Parcelable buildParcelable(QuestionModel input) {
      return new QuestionModel$$Parcelable(input);
    }

  }

  /**
   * Wraps a PushNotification. Like every factory here, it is created once in the constructor and
   * shared by all lookups on this repository.
   */
  private static final class PushNotificationFactory implements Parcels.ParcelableFactory<PushNotification> {

    @Override
    public PushNotification$$Parcelable buildParcelable(PushNotification input) {
      return new PushNotification$$Parcelable(input);
    }

  }

  /**
   * Serves PostAnswerServerResponse.class. It hands the object to
   * PostAnswerServerResponse$$Parcelable and returns that result directly.
   */
  private static final class PostAnswerServerResponseFactory implements Parcels.ParcelableFactory<PostAnswerServerResponse> {

    @Override
    public PostAnswerServerResponse$$Parcelable buildParcelable(PostAnswerServerResponse input) {
      return new PostAnswerServerResponse$$Parcelable(input);
    }

  }

  /**
   * Produces a PincodeModel$$Parcelable for a PincodeModel. Nothing is stored, so the factory's
   * behaviour is the same on every call.
   */
  private static final class PincodeModelFactory implements Parcels.ParcelableFactory<PincodeModel> {

    @Override
    public PincodeModel$$Parcelable buildParcelable(PincodeModel input) {
      return new PincodeModel$$Parcelable(input);
    }

  }

  /**
   * Registered under PdfFormModel.class. It forwards the input unchanged, so any field values,
   * empty or not, reach the wrapper as they are.
   */
  private static final class PdfFormModelFactory implements Parcels.ParcelableFactory<PdfFormModel> {

    @Override
    public PdfFormModel$$Parcelable buildParcelable(PdfFormModel input) {
      return new PdfFormModel$$Parcelable(input);
    }

  }

  /**
   * NotificationObject, NotificationModel and NotificationDetailModel are three separate keys.
   * This factory handles only the first of them.
   */
  private static final class NotificationObjectFactory implements Parcels.ParcelableFactory<NotificationObject> {

    @Override
    public NotificationObject$$Parcelable buildParcelable(NotificationObject input) {
      return new NotificationObject$$Parcelable(input);
    }

  }

  /**
   * Wraps a NotificationModel in a new NotificationModel$$Parcelable. Only this one factory is
   * keyed by NotificationModel.class.
   */
  private static final class NotificationModelFactory implements Parcels.ParcelableFactory<NotificationModel> {

    @Override
    public NotificationModel$$Parcelable buildParcelable(NotificationModel input) {
      return new NotificationModel$$Parcelable(input);
    }

  }

  /**
   * Serves NotificationDetailModel. The concrete return type lets a direct caller use the wrapper
   * without a cast.
   */
  private static final class NotificationDetailModelFactory implements Parcels.ParcelableFactory<NotificationDetailModel> {

    @Override
    public NotificationDetailModel$$Parcelable buildParcelable(NotificationDetailModel input) {
      return new NotificationDetailModel$$Parcelable(input);
    }

  }

  /**
   * Creates one NotesModel$$Parcelable per call from the given NotesModel. The factory keeps no
   * state between calls.
   */
  private static final class NotesModelFactory implements Parcels.ParcelableFactory<NotesModel> {

    @Override
    public NotesModel$$Parcelable buildParcelable(NotesModel input) {
      return new NotesModel$$Parcelable(input);
    }

  }

  /**
   * NearmeCitiesObject and NearMeCityModel differ in spelling and are different Class keys. This
   * factory is the one put under NearmeCitiesObject.class.
   */
  private static final class NearmeCitiesObjectFactory implements Parcels.ParcelableFactory<NearmeCitiesObject> {

    @Override
    public NearmeCitiesObject$$Parcelable buildParcelable(NearmeCitiesObject input) {
      return new NearmeCitiesObject$$Parcelable(input);
    }

  }

  /**
   * Put under NearMeCityModel.class in the constructor. It returns NearMeCityModel$$Parcelable
   * wrapping the exact input.
   */
  private static final class NearMeCityModelFactory implements Parcels.ParcelableFactory<NearMeCityModel> {

    @Override
    public NearMeCityModel$$Parcelable buildParcelable(NearMeCityModel input) {
      return new NearMeCityModel$$Parcelable(input);
    }

  }

  /**
   * MyReferencesModel has its own key, distinct from MyReference. The two factories must stay
   * paired with their own classes in the map.
   */
  private static final class MyReferencesModelFactory implements Parcels.ParcelableFactory<MyReferencesModel> {

    @Override
    public MyReferencesModel$$Parcelable buildParcelable(MyReferencesModel input) {
      return new MyReferencesModel$$Parcelable(input);
    }

  }

  /**
   * Wraps a single MyReference. Each call allocates a new MyReference$$Parcelable, so wrappers are
   * never reused across calls.
   */
  private static final class MyReferenceFactory implements Parcels.ParcelableFactory<MyReference> {

    @Override
    public MyReference$$Parcelable buildParcelable(MyReference input) {
      return new MyReference$$Parcelable(input);
    }

  }

  /**
   * Serves MoreAssgnModel.class. The input goes straight into the MoreAssgnModel$$Parcelable
   * constructor, with no check in this method.
   */
  private static final class MoreAssgnModelFactory implements Parcels.ParcelableFactory<MoreAssgnModel> {

    @Override
    public MoreAssgnModel$$Parcelable buildParcelable(MoreAssgnModel input) {
      return new MoreAssgnModel$$Parcelable(input);
    }

  }

  /**
   * ModelTravel is one of several Model* profile types, each with its own entry. This factory
   * builds only ModelTravel$$Parcelable.
   */
  private static final class ModelTravelFactory implements Parcels.ParcelableFactory<ModelTravel> {

    @Override
    public ModelTravel$$Parcelable buildParcelable(ModelTravel input) {
      return new ModelTravel$$Parcelable(input);
    }

  }

  /**
   * Registered under ModelProfession.class. It holds no fields, so the shared instance is used for
   * every ModelProfession that is wrapped.
   */
  private static final class ModelProfessionFactory implements Parcels.ParcelableFactory<ModelProfession> {

    @Override
    public ModelProfession$$Parcelable buildParcelable(ModelProfession input) {
      return new ModelProfession$$Parcelable(input);
    }

  }

  /**
   * Returns a new ModelPersonal$$Parcelable around the given ModelPersonal. A null input is passed
   * on as is, and the outcome is decided by that constructor.
   */
  private static final class ModelPersonalFactory implements Parcels.ParcelableFactory<ModelPersonal> {

    @Override
    public ModelPersonal$$Parcelable buildParcelable(ModelPersonal input) {
      return new ModelPersonal$$Parcelable(input);
    }

  }

  /**
   * Wraps a ModelOwnership. Pairing it with any other key in the raw map would compile but throw
   * ClassCastException when invoked.
   */
  private static final class ModelOwnershipFactory implements Parcels.ParcelableFactory<ModelOwnership> {

    @Override
    public ModelOwnership$$Parcelable buildParcelable(ModelOwnership input) {
      return new ModelOwnership$$Parcelable(input);
    }

  }

  /**
   * Keyed by ModelEducation.class. Each call wraps the given object in a fresh
   * ModelEducation$$Parcelable.
   */
  private static final class ModelEducationFactory implements Parcels.ParcelableFactory<ModelEducation> {

    @Override
    public ModelEducation$$Parcelable buildParcelable(ModelEducation input) {
      return new ModelEducation$$Parcelable(input);
    }

  }

  /**
   * Serves ModelContact. Like the other Model* factories, it is a stateless one-liner tied to
   * exactly one Class key.
   */
  private static final class ModelContactFactory implements Parcels.ParcelableFactory<ModelContact> {

    @Override
    public ModelContact$$Parcelable buildParcelable(ModelContact input) {
      return new ModelContact$$Parcelable(input);
    }

  }

  /**
   * Builds ModelBank$$Parcelable from a ModelBank, passing the same object reference to the
   * wrapper's constructor.
   */
  private static final class ModelBankFactory implements Parcels.ParcelableFactory<ModelBank> {

    @Override
    public ModelBank$$Parcelable buildParcelable(ModelBank input) {
      return new ModelBank$$Parcelable(input);
    }

  }

  /**
   * MissionModel and MissionAssgnModel are separate keys. This one returns
   * MissionModel$$Parcelable only.
   */
  private static final class MissionModelFactory implements Parcels.ParcelableFactory<MissionModel> {

    @Override
    public MissionModel$$Parcelable buildParcelable(MissionModel input) {
      return new MissionModel$$Parcelable(input);
    }

  }

  /**
   * Registered under MissionAssgnModel.class. It creates one new wrapper each time it is asked.
   */
  private static final class MissionAssgnModelFactory implements Parcels.ParcelableFactory<MissionAssgnModel> {

    @Override
    public MissionAssgnModel$$Parcelable buildParcelable(MissionAssgnModel input) {
      return new MissionAssgnModel$$Parcelable(input);
    }

  }

  /**
   * Wraps a MapResponseModel. The narrower declared return type names MapResponseModel$$Parcelable
   * rather than the interface's type.
   */
  private static final class MapResponseModelFactory implements Parcels.ParcelableFactory<MapResponseModel> {

    @Override
    public MapResponseModel$$Parcelable buildParcelable(MapResponseModel input) {
      return new MapResponseModel$$Parcelable(input);
    }

  }

  /**
   * Serves MapAssignmentModel.class, which is a separate entry from MapResponseModel. It returns
   * MapAssignmentModel$$Parcelable.
   */
  private static final class MapAssignmentModelFactory implements Parcels.ParcelableFactory<MapAssignmentModel> {

    @Override
    public MapAssignmentModel$$Parcelable buildParcelable(MapAssignmentModel input) {
      return new MapAssignmentModel$$Parcelable(input);
    }

  }

  /**
   * Keyed by LocationModel.class. It wraps the input directly, with no lookup or conversion in
   * between.
   */
  private static final class LocationModelFactory implements Parcels.ParcelableFactory<LocationModel> {

    @Override
    public LocationModel$$Parcelable buildParcelable(LocationModel input) {
      return new LocationModel$$Parcelable(input);
    }

  }

  /**
   * IncomeModel and IncomeList are distinct keys. This factory serves IncomeModel and builds
   * IncomeModel$$Parcelable.
   */
  private static final class IncomeModelFactory implements Parcels.ParcelableFactory<IncomeModel> {

    @Override
    public IncomeModel$$Parcelable buildParcelable(IncomeModel input) {
      return new IncomeModel$$Parcelable(input);
    }

  }

  /**
   * Wraps an IncomeList. A subclass of IncomeList would not match this key, because the map
   * compares Class objects by identity.
   */
  private static final class IncomeListFactory implements Parcels.ParcelableFactory<IncomeList> {

    @Override
    public IncomeList$$Parcelable buildParcelable(IncomeList input) {
      return new IncomeList$$Parcelable(input);
    }

  }

  /**
   * Serves HomeListModel.class. Each call yields a new HomeListModel$$Parcelable, and this factory
   * keeps nothing afterwards.
   */
  private static final class HomeListModelFactory implements Parcels.ParcelableFactory<HomeListModel> {

    @Override
    public HomeListModel$$Parcelable buildParcelable(HomeListModel input) {
      return new HomeListModel$$Parcelable(input);
    }

  }

  /**
   * HomeListAdaptorModel has its own entry, distinct from HomeListModel. This factory wraps only
   * the former.
   */
  private static final class HomeListAdaptorModelFactory implements Parcels.ParcelableFactory<HomeListAdaptorModel> {

    @Override
    public HomeListAdaptorModel$$Parcelable buildParcelable(HomeListAdaptorModel input) {
      return new HomeListAdaptorModel$$Parcelable(input);
    }

  }

  /**
   * Registered under GetallAreas.class. It forwards the object unchanged to
   * GetallAreas$$Parcelable.
   */
  private static final class GetallAreasFactory implements Parcels.ParcelableFactory<GetallAreas> {

    @Override
    public GetallAreas$$Parcelable buildParcelable(GetallAreas input) {
      return new GetallAreas$$Parcelable(input);
    }

  }

  /**
   * Wraps a GetSubSection. Its type parameter and its map key match, which the raw map itself does
   * not enforce.
   */
  private static final class GetSubSectionFactory implements Parcels.ParcelableFactory<GetSubSection> {

    @Override
    public GetSubSection$$Parcelable buildParcelable(GetSubSection input) {
      return new GetSubSection$$Parcelable(input);
    }

  }

  /**
   * Serves GetSectionListModel. One new wrapper is made per call, and the input reference is
   * passed through as is.
   */
  private static final class GetSectionListModelFactory implements Parcels.ParcelableFactory<GetSectionListModel> {

    @Override
    public GetSectionListModel$$Parcelable buildParcelable(GetSectionListModel input) {
      return new GetSectionListModel$$Parcelable(input);
    }

  }

  /**
   * Keyed by GetScrollSection.class. It returns GetScrollSection$$Parcelable and shares no state
   * with the other factories.
   */
  private static final class GetScrollSectionFactory implements Parcels.ParcelableFactory<GetScrollSection> {

    @Override
    public GetScrollSection$$Parcelable buildParcelable(GetScrollSection input) {
      return new GetScrollSection$$Parcelable(input);
    }

  }

  /**
   * GetQuestionListChoice is a separate key from GetQuestionChoice and GetQuestionList. This
   * factory handles only GetQuestionListChoice.
   */
  private static final class GetQuestionListChoiceFactory implements Parcels.ParcelableFactory<GetQuestionListChoice> {

    @Override
    public GetQuestionListChoice$$Parcelable buildParcelable(GetQuestionListChoice input) {
      return new GetQuestionListChoice$$Parcelable(input);
    }

  }

  /**
   * Wraps a GetQuestionList in a new GetQuestionList$$Parcelable. It is registered once in the
   * constructor.
   */
  private static final class GetQuestionListFactory implements Parcels.ParcelableFactory<GetQuestionList> {

    @Override
    public GetQuestionList$$Parcelable buildParcelable(GetQuestionList input) {
      return new GetQuestionList$$Parcelable(input);
    }

  }

  /**
   * Serves GetQuestionChoice.class. Swapping it with the GetQuestionListChoice factory in the map
   * would compile, then fail at the erased cast.
   */
  private static final class GetQuestionChoiceFactory implements Parcels.ParcelableFactory<GetQuestionChoice> {

    @Override
    public GetQuestionChoice$$Parcelable buildParcelable(GetQuestionChoice input) {
      return new GetQuestionChoice$$Parcelable(input);
    }

  }

  /**
   * Builds GetQuestion$$Parcelable from a GetQuestion. It is the narrowest of the four
   * GetQuestion* factories by key.
   */
  private static final class GetQuestionFactory implements Parcels.ParcelableFactory<GetQuestion> {

    @Override
    public GetQuestion$$Parcelable buildParcelable(GetQuestion input) {
      return new GetQuestion$$Parcelable(input);
    }

  }

  /**
   * Registered under GetParentFormQuestion.class, which is a different key from
   * GetGetParentFormQuestionInfo.
   */
  private static final class GetParentFormQuestionFactory implements Parcels.ParcelableFactory<GetParentFormQuestion> {

    @Override
    public GetParentFormQuestion$$Parcelable buildParcelable(GetParentFormQuestion input) {
      return new GetParentFormQuestion$$Parcelable(input);
    }

  }

  /**
   * Wraps a GetLatLongAddress. Each call creates a new GetLatLongAddress$$Parcelable and keeps no
   * reference to it.
   */
  private static final class GetLatLongAddressFactory implements Parcels.ParcelableFactory<GetLatLongAddress> {

    @Override
    public GetLatLongAddress$$Parcelable buildParcelable(GetLatLongAddress input) {
      return new GetLatLongAddress$$Parcelable(input);
    }

  }

  /**
   * Serves GetGetParentFormQuestionInfo.class, with the name used exactly as the model class
   * spells it.
   */
  private static final class GetGetParentFormQuestionInfoFactory implements Parcels.ParcelableFactory<GetGetParentFormQuestionInfo> {

    @Override
    public GetGetParentFormQuestionInfo$$Parcelable buildParcelable(GetGetParentFormQuestionInfo input) {
      return new GetGetParentFormQuestionInfo$$Parcelable(input);
    }

  }

  /**
   * Returns a new GetAnswerList$$Parcelable around the given GetAnswerList. No validation happens
   * in this method.
   */
  private static final class GetAnswerListFactory implements Parcels.ParcelableFactory<GetAnswerList> {

    @Override
    public GetAnswerList$$Parcelable buildParcelable(GetAnswerList input) {
      return new GetAnswerList$$Parcelable(input);
    }

  }

  /**
   * Keyed by DynamicProfileModel.class. It passes the model straight to
   * DynamicProfileModel$$Parcelable.
   */
  private static final class DynamicProfileModelFactory implements Parcels.ParcelableFactory<DynamicProfileModel> {

    @Override
    public DynamicProfileModel$$Parcelable buildParcelable(DynamicProfileModel input) {
      return new DynamicProfileModel$$Parcelable(input);
    }

  }

  /**
   * Wraps a DetailModel. This is the only entry in the map whose key is DetailModel.class.
   */
  private static final class DetailModelFactory implements Parcels.ParcelableFactory<DetailModel> {

    @Override
    public DetailModel$$Parcelable buildParcelable(DetailModel input) {
      return new DetailModel$$Parcelable(input);
    }

  }

  /**
   * CustomerListModel and CustomerInfoModel are separate keys. This factory serves the list type.
   */
  private static final class CustomerListModelFactory implements Parcels.ParcelableFactory<CustomerListModel> {

    @Override
    public CustomerListModel$$Parcelable buildParcelable(CustomerListModel input) {
      return new CustomerListModel$$Parcelable(input);
    }

  }

  /**
   * Serves CustomerInfoModel. Each call produces a fresh CustomerInfoModel$$Parcelable.
   */
  private static final class CustomerInfoModelFactory implements Parcels.ParcelableFactory<CustomerInfoModel> {

    @Override
    public CustomerInfoModel$$Parcelable buildParcelable(CustomerInfoModel input) {
      return new CustomerInfoModel$$Parcelable(input);
    }

  }

  /**
   * Registered under CityModel.class. It is distinct from NearMeCityModel and StateModel, which
   * have their own factories.
   */
  private static final class CityModelFactory implements Parcels.ParcelableFactory<CityModel> {

    @Override
    public CityModel$$Parcelable buildParcelable(CityModel input) {
      return new CityModel$$Parcelable(input);
    }

  }

  /**
   * Wraps a BrandObject in BrandObject$$Parcelable. The factory holds no fields, so the same
   * instance is reused for every call.
   */
  private static final class BrandObjectFactory implements Parcels.ParcelableFactory<BrandObject> {

    @Override
    public BrandObject$$Parcelable buildParcelable(BrandObject input) {
      return new BrandObject$$Parcelable(input);
    }

  }

  /**
   * Serves AssignmentDetailModel.class. It forwards the exact input object to the wrapper's
   * constructor.
   */
  private static final class AssignmentDetailModelFactory implements Parcels.ParcelableFactory<AssignmentDetailModel> {

    @Override
    public AssignmentDetailModel$$Parcelable buildParcelable(AssignmentDetailModel input) {
      return new AssignmentDetailModel$$Parcelable(input);
    }

  }

  /**
   * ArrayObjectTrainList is a different key from ArrayObject and ArrayListZoneTrain. This factory
   * handles only ArrayObjectTrainList.
   */
  private static final class ArrayObjectTrainListFactory implements Parcels.ParcelableFactory<ArrayObjectTrainList> {

    @Override
    public ArrayObjectTrainList$$Parcelable buildParcelable(ArrayObjectTrainList input) {
      return new ArrayObjectTrainList$$Parcelable(input);
    }

  }

  /**
   * Wraps an ArrayObject. A subclass such as another model type would need its own entry, since
   * lookups match exact Class keys.
   */
  private static final class ArrayObjectFactory implements Parcels.ParcelableFactory<ArrayObject> {

    @Override
    public ArrayObject$$Parcelable buildParcelable(ArrayObject input) {
      return new ArrayObject$$Parcelable(input);
    }

  }

  /**
   * Keyed by ArrayListZoneTrain.class. It returns a new ArrayListZoneTrain$$Parcelable on every
   * call.
   */
  private static final class ArrayListZoneTrainFactory implements Parcels.ParcelableFactory<ArrayListZoneTrain> {

    @Override
    public ArrayListZoneTrain$$Parcelable buildParcelable(ArrayListZoneTrain input) {
      return new ArrayListZoneTrain$$Parcelable(input);
    }

  }

  /**
   * Serves AreaModel. It is separate from SearchAreaModel and GetallAreas, and it returns
   * AreaModel$$Parcelable.
   */
  private static final class AreaModelFactory implements Parcels.ParcelableFactory<AreaModel> {

    @Override
    public AreaModel$$Parcelable buildParcelable(AreaModel input) {
      return new AreaModel$$Parcelable(input);
    }

  }

  /**
   * ActivityTypesModel and ActivitiesModel are two different keys. This factory builds
   * ActivityTypesModel$$Parcelable.
   */
  private static final class ActivityTypesModelFactory implements Parcels.ParcelableFactory<ActivityTypesModel> {

    @Override
    public ActivityTypesModel$$Parcelable buildParcelable(ActivityTypesModel input) {
      return new ActivityTypesModel$$Parcelable(input);
    }

  }

  /**
   * Wraps an ActivitiesModel, the last key put in the constructor. Like the rest, it is stateless
   * and tied to exactly one Class.
   */
  private static final class ActivitiesModelFactory implements Parcels.ParcelableFactory<ActivitiesModel> {

    @Override
    public ActivitiesModel$$Parcelable buildParcelable(ActivitiesModel input) {
      return new ActivitiesModel$$Parcelable(input);
    }

  }

}
