/*
 * Maps a requested view model class to a new instance wired with the repositories it needs, all
 * built from the data sources passed to the constructor. Only apiHelper is required. The other
 * sources default to null and are dereferenced with !! only in the branches that use them, so a
 * factory built without one still serves every class that doesn't need it. The ViewModelProvider
 * calls create with a class, the branches test it in order, and the first match builds and returns
 * the instance; nothing is cached here, so each call constructs fresh repositories.
 */
package app.viewmodel2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api2.AuthApi
import app.network2.RetrofitProvider
import app.billing3.BillingRemoteDataSource
import app.billing3.WomApiClient
import app.billing3.WomApiRepository
import app.bolsa.ServicesViewModel
import app.dao.NotificationDao
import app.data.RemoteSource
import app.emailverification.EmailVerificationRepository
import app.identity.IdentityRepository
import app.livedata.observers.RechargeViewModel
import app.login.LoginViewModel
import app.otp.EmailOtpViewModel
import app.remote.RemoteSourceDelegate
import app.session.SessionViewModel
import form.FormViewModel
import cl.wom.bondabeneficios.contenidos.ui.viewmodel.ContenidosViewModel
import cl.wom.bondabeneficios.detallebeneficio.ui.viewmodel.DetalleBeneficioViewModel
import cl.wom.bondabeneficios.detallecontenido.ui.viewmodel.ActivityDetailViewModel
import cl.wom.transformacion.data.repository.BillingRepository
import cl.wom.transformacion.data.repository.BolsasRepository
import cl.wom.transformacion.data.repository.ClaimRepository
import cl.wom.transformacion.data.repository.ClientInformationRepository
import cl.wom.transformacion.data.repository.ClientInformationRemoteRepository
import cl.wom.transformacion.data.repository.ConvertiaRepository
import cl.wom.transformacion.data.repository.CreditRepository
import cl.wom.transformacion.data.repository.CustomerRepository
import cl.wom.transformacion.data.repository.DetailBalanceRepository
import cl.wom.transformacion.data.repository.FormRepository
import cl.wom.transformacion.data.repository.HelpSectionRepository
import cl.wom.transformacion.data.repository.InsuranceRepository
import cl.wom.transformacion.data.repository.InvoiceRepository
import cl.wom.transformacion.data.repository.LocationRepository
import cl.wom.transformacion.data.repository.MigrationRepository
import cl.wom.transformacion.data.repository.OtaUpdateRepository
import cl.wom.transformacion.data.repository.PaymentRepository
import cl.wom.transformacion.data.repository.RecordsRepository
import cl.wom.transformacion.data.repository.ServiceRequestRepository
import cl.wom.transformacion.data.repository.ShoppingHistoryRepository
import cl.wom.transformacion.data.repository.SourceRepository
import cl.wom.transformacion.data.repository.SubscriptionRepository
import cl.wom.transformacion.data.repository.TrackingRepository
import cl.wom.transformacion.viewmodel.MigracionViewModel
import cl.wom.transformacion.viewmodel.BalanceHomeViewModel
import cl.wom.transformacion.viewmodel.BalanceViewModel
import cl.wom.transformacion.viewmodel.BolsasViewModel
import cl.wom.transformacion.viewmodel.DataPlanViewModel
import cl.wom.transformacion.viewmodel.DebtPortalViewModel
import cl.wom.transformacion.viewmodel.EnrollmentViewModel
import cl.wom.transformacion.viewmodel.InsuranceViewModel
import cl.wom.transformacion.viewmodel.LocationViewModel
import cl.wom.transformacion.viewmodel.LoginValidationViewModel
import cl.wom.transformacion.viewmodel.MisEquiposViewModel
import cl.wom.transformacion.viewmodel.NewsByLineViewModel
import cl.wom.transformacion.viewmodel.OfferRegistrationViewModel
import cl.wom.transformacion.viewmodel.OtaStatusViewModel
import cl.wom.transformacion.viewmodel.OtaViewModel
import cl.wom.transformacion.viewmodel.ProfileViewModel
import cl.wom.transformacion.viewmodel.RecordsViewModel
import cl.wom.transformacion.viewmodel.RoamingViewModel
import cl.wom.transformacion.viewmodel.RutVerificationViewModel
import cl.wom.transformacion.viewmodel.ShoppingHistoryViewModel
import cl.wom.transformacion.viewmodel.TransformacionViewModel
import cl.wom.transformacion.viewmodel.TransformationViewModel
import cl.wom.transformacion.viewmodel.ClaimFormViewModel
import cl.wom.transformacion.viewmodel.AmazonHiringViewModel
import data.repository.InboxRepository
import data.repository.LoginRepository
import offers.repository.OffersRepositoryImpl
import subscription.actions.SubscriptionViewModel

/**
 * Builds the app's view models from the injected data sources.
 */
class AppViewModelFactory(
    private val apiHelper: WomApiRepository,
    private val auxHelper: WomApiRepository? = null,
    private val store: BillingRemoteDataSource? = null,
    private val preferences:NotificationDao? = null,
    private val session: AuthApi? = null,
    private val configProvider: WomApiClient? = null,
    private val dataHelper: WomApiRepository? = null,
    private val networkHelper: WomApiRepository? = null,
    private val appContext: Context? = null,
) : ViewModelProvider.Factory {


    /**
     * Walks the branches top to bottom and returns from the first whose isAssignableFrom test
     * passes. That test is true when modelClass is the listed class or any supertype of it, so a
     * request for ViewModel itself, or another shared supertype, is answered by the earliest
     * matching branch; moving branches changes which class such a request gets. Each `as T` is
     * unchecked because T is erased at runtime, and it holds only because the test just above it
     * matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(OtaStatusViewModel::class.java)) {
            OtaStatusViewModel(
                HelpSectionRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(RutVerificationViewModel::class.java)) {
            RutVerificationViewModel(
                TrackingRepository(apiHelper)
            ) as T
        }  else if (modelClass.isAssignableFrom(BalanceHomeViewModel::class.java)) {
            // configProvider is dereferenced with !!, so on a factory built without it this throws
            // NullPointerException. Kotlin evaluates arguments in the order written, so the
            // balance repository has already been built by then.
            BalanceHomeViewModel(
                balanceRepository = DetailBalanceRepository(apiHelper),
                homeRepository = CustomerRepository(configProvider!!)
            ) as T
        } else if (modelClass.isAssignableFrom(BalanceViewModel::class.java)) {
            // Arguments are evaluated top to bottom. With preferences and configProvider both
            // null, two repositories are built and then preferences!! throws, so the error comes
            // from the DAO first. With only configProvider null, the throw comes from the last
            // argument.
            BalanceViewModel(
                balanceRepository = DetailBalanceRepository(apiHelper),
                bolsasRepository = BolsasRepository(apiHelper),
                womDBRepository = InboxRepository(preferences!!),
                homeRepository = CustomerRepository(configProvider!!)
            ) as T
        } else if (modelClass.isAssignableFrom(BolsasViewModel::class.java)) {
            BolsasViewModel(
                BolsasRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(InsuranceViewModel::class.java)) {
            InsuranceViewModel(
                InsuranceRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(OtaViewModel::class.java)) {
            OtaViewModel(
                OtaUpdateRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(LocationViewModel::class.java)) {
            // LocationRepository takes no data source here, so this branch depends on none of the
            // constructor arguments.
            LocationViewModel(
                LocationRepository()
            ) as T
        } else if (modelClass.isAssignableFrom(MigracionViewModel::class.java)) {
            // Needs networkHelper and session to be non-null, while dataHelper is passed through
            // as is, possibly null, with no check. apiHelper and networkHelper may be different
            // objects, so migration calls and client information calls can go through different
            // sources.
            MigracionViewModel(
                repository = MigrationRepository(apiHelper),
                clientRepository = ClientInformationRemoteRepository(networkHelper!!),
                locationRepository = LocationRepository(),
                convertiaRepository = ConvertiaRepository(dataHelper),
                loginRepository = LoginRepository(session!!)
            ) as T
        } else if (modelClass.isAssignableFrom(ClaimFormViewModel::class.java)) {
            // Unlike the migration branch, client information here is read through apiHelper
            // rather than networkHelper; all four repositories share that one source.
            ClaimFormViewModel(
                customerInformationRepository = ClientInformationRemoteRepository(apiHelper),
                trackingRepository = TrackingRepository(apiHelper),
                bagsRepository = BolsasRepository(apiHelper),
                repository = ClaimRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(TransformacionViewModel::class.java)) {
            // The only branch that uses store; it throws NullPointerException when the factory was
            // built without it.
            TransformacionViewModel(
                repository = InvoiceRepository(store!!)
            ) as T
        }  else if (modelClass.isAssignableFrom(DataPlanViewModel::class.java)) {
            DataPlanViewModel(
                bolsasRepository = BolsasRepository(apiHelper),
                roamingRepository = ServiceRequestRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(OfferRegistrationViewModel::class.java)) {
            OfferRegistrationViewModel(
                BolsasRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(RoamingViewModel::class.java)) {
            RoamingViewModel(
                ServiceRequestRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(FormViewModel::class.java)) {
            FormViewModel(
                FormRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(EnrollmentViewModel::class.java)) {
            // Without a session this throws NullPointerException
            session!!.let {
                // With no session, this branch throws instead of returning a view model. Callers that
                // may lack a session must expect that.
                EnrollmentViewModel(
                    LoginRepository(it)
                )
            } as T
        } else if (modelClass.isAssignableFrom(RechargeViewModel::class.java)) {
            // Uses the same pair of apiHelper-backed repository types as the balance branches but
            // no optional source, so a missing optional argument cannot make it throw.
            RechargeViewModel(
                CreditRepository(apiHelper),
                DetailBalanceRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(ShoppingHistoryViewModel::class.java)) {
            ShoppingHistoryViewModel(
                ShoppingHistoryRepository(apiHelper)
            )  as T
        } else if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            ProfileViewModel(
                CreditRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(ServicesViewModel::class.java)) {
            // configProvider!! is the last argument, so when it is missing the four apiHelper
            // repositories are built before the throw. This is the ServicesViewModel imported from
            // app.bolsa; the store services class with the same simple name is handled further
            // down by its qualified name.
            ServicesViewModel(
                repository = CreditRepository(apiHelper),
                balanceRepository = DetailBalanceRepository(apiHelper),
                bagRepository = BolsasRepository(apiHelper),
                roamingRepository = ServiceRequestRepository(apiHelper),
                homeRepo = CustomerRepository(configProvider!!)
            ) as T
        } else if (modelClass.isAssignableFrom(TransformationViewModel::class.java)) {
            // Throws NullPointerException when session is absent, like the enrollment branch.
            TransformationViewModel(
                ClientInformationRepository(apiHelper),
                LoginRepository(session!!)
            ) as T
        }  else if (modelClass.isAssignableFrom(RecordsViewModel::class.java)) {
            RecordsViewModel(
                RecordsRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(MisEquiposViewModel::class.java)) {
            // PaymentRepository is also given to LoginViewModel below, and each branch creates its
            // own instance.
            MisEquiposViewModel(PaymentRepository(apiHelper))  as T
        } else if (modelClass.isAssignableFrom(NewsByLineViewModel::class.java)) {
            NewsByLineViewModel(
                BillingRepository(apiHelper)
            ) as T
        } else if (modelClass.isAssignableFrom(app.auth4.AuthViewModel::class.java)) {
            // Like the enrollment branch, this depends on session being set and throws
            // without it. The same session object backs both repositories.
            session!!.let {
                app.auth4.AuthViewModel(
                    repository = SourceRepository(it),
                    valRepo = LoginRepository(it)
                )
            } as T
        } else if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            // The session is the only nullable source here. The one non-null session object backs
            // both RemoteSource and LoginRepository, while the devices repository comes from
            // apiHelper.
            session!!.let {
                LoginViewModel(
                    repository = RemoteSource(it),
                    valRepo = LoginRepository(it),
                    misEquiposRepository = PaymentRepository(apiHelper)
                )
            } as T
        } else if (modelClass.isAssignableFrom(SessionViewModel::class.java)) {
            // Combines two session-backed repositories with three apiHelper-backed ones. Because
            // session!! is the receiver of let, a null session throws before any repository is
            // built.
            session!!.let {
                SessionViewModel(
                    repository = RemoteSourceDelegate(it),
                    loginRepository = LoginRepository(it),
                    obderenRepository = ClientInformationRepository(apiHelper),
                    migracionRepository = MigrationRepository(apiHelper),
                    subsRepository = SubscriptionRepository(apiHelper)
                )
            } as T
        } else if (modelClass.isAssignableFrom(LoginValidationViewModel::class.java)) {
            // This branch and the next two each wrap session in a single LoginRepository and
            // nothing else, so all three fail the same way when the session is absent.
            LoginValidationViewModel(
                valRepo = LoginRepository(session!!)
            ) as T
        } else if (modelClass.isAssignableFrom(DebtPortalViewModel::class.java)) {
            DebtPortalViewModel(
                valRepo = LoginRepository(session!!)
            ) as T
        }else if (modelClass.isAssignableFrom(AmazonHiringViewModel::class.java)) {
            AmazonHiringViewModel(
                valRepo = LoginRepository(session!!)
            ) as T
        } else if (modelClass.isAssignableFrom(cl.wom.transformacion.viewmodel.SubscriptionViewModel::class.java)) {
            // Two classes share the simple name SubscriptionViewModel. This branch names the
            // transformation one in full, while the imported one further down resolves to the
            // subscription actions class.
            session!!.let {
                cl.wom.transformacion.viewmodel.SubscriptionViewModel(
                    repository = SubscriptionRepository(apiHelper),
                    loginRepository = LoginRepository(it)
                )
            } as T
        }
        else if (modelClass.isAssignableFrom(cl.wom.bondabeneficios.beneficios.ui.viewmodel.BeneficiosViewModel::class.java)) {
            // Both BeneficiosViewModel branches use fully qualified names to tell apart two
            // classes with the same simple name. These and the next three branches take no
            // constructor arguments, so they never touch the factory's sources.
            cl.wom.bondabeneficios.beneficios.ui.viewmodel.BeneficiosViewModel()  as T
        }
        else if (modelClass.isAssignableFrom(cl.wom.bondabeneficios.home.ui.viewmodel.BeneficiosViewModel::class.java)) {
            cl.wom.bondabeneficios.home.ui.viewmodel.BeneficiosViewModel()  as T
        }
        else if (modelClass.isAssignableFrom(DetalleBeneficioViewModel::class.java)) {
            DetalleBeneficioViewModel()  as T
        }
        else if (modelClass.isAssignableFrom(ContenidosViewModel::class.java)) {
            ContenidosViewModel()  as T
        }
        else if (modelClass.isAssignableFrom(ActivityDetailViewModel::class.java)) {
            ActivityDetailViewModel()  as T
        }
        else if (modelClass.isAssignableFrom(SubscriptionViewModel::class.java)) {
            // Builds the imported SubscriptionViewModel with a SubscriptionRepository from
            // app.remote.subscription, a different type from the same-named repository used above.
            // session!! is the first argument, so a missing session throws before that repository
            // is created.
            SubscriptionViewModel(
                loginRepository = LoginRepository(session!!),
                subscriptionRepository = app.remote.subscription.SubscriptionRepository(apiHelper)
            ) as T
        }
        else if (modelClass.isAssignableFrom( app.storeservices.ServicesViewModel::class.java)) {
            // appContext is needed here and nowhere else; OffersRepositoryImpl gets it together
            // with apiHelper.
            app.storeservices.ServicesViewModel(
                repository = OffersRepositoryImpl(appContext!!,apiHelper),
            ) as T
        } else if (modelClass.isAssignableFrom(EmailOtpViewModel::class.java)) {
            // The email verification repository is built on session, the AuthApi, rather than on
            // apiHelper.
            EmailOtpViewModel(
                repository = EmailVerificationRepository(session!!)
            ) as T
        } else if (modelClass.isAssignableFrom(identity.AuthViewModel::class.java)) {
            // identity.AuthViewModel is a different class from app.auth4.AuthViewModel above. Each
            // is matched by its own qualified name, so both can be served.
            identity.AuthViewModel(
                identityRepository = IdentityRepository(apiHelper)
            ) as T
        } else {
            // Reached when no branch matched, including classes that exist but are not listed; the
            // message does not include the requested class.
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
