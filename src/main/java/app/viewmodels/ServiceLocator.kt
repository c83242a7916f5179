/*
 * Central object that builds repositories, data sources and use cases as lazily created singletons
 * and wires them into ViewModels through a map from ViewModel class to constructor lambda. Most
 * chains start from the single CheckoutRepository, so the features that depend on it share that
 * one instance for the life of the process. createViewModelFactory hands the map to
 * ViewModelFactory, which the Fragment and Activity extension functions use for every
 * ViewModelProvider lookup.
 */
package app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import purchase.PurchaseOrderRepository
import purchase.PurchaseOrderUseCase
import app.checkout.data.RegionsRemoteDataSource
import app.checkout.data.RegionsRepositoryImpl
import app.checkout.data.StoresDataSourceImpl
import app.checkout.data.StoresRepositoryImpl
import app.checkout.repository.RegionsRepository
import app.request.RequestFactory
import app.checkout.repository.StoresRepository
import app.factory.DialogFactory
import app.checkout3.CheckoutRepository
import app.checkout2.CheckoutViewModel
import app.crosssell.remote.ContactCallDelegate
import app.crosssell.remote.ContactCallRepositoryImpl
import app.crosssell.remote.PoqRepositoryImpl
import app.crosssell.remote.PoqUseCaseImpl
import app.crosssell.repository.ContactCallRepository
import app.crosssell.repository.PoqRepository
import app.crosssell.viewmodel.ContactCallViewModel
import app.crosssell.viewmodel.VerifyQualifyViewModel
import app.items.ComunasViewModel
import app.items.ItemListViewModel
import token.request.TokenRequestViewModel
import app.items.TokenViewModel
import app.checkout.data.CheckoutDataSourceImpl
import app.checkout.data.CheckoutRepositoryImpl
import usecase.CheckoutUseCase
import app.verification.PhoneVerificationViewModel
import app.verification.data.ServiceInvokerImpl
import app.verification.data.VerificationUseCaseImpl
import app.verification.usecase.VerificationUseCase
import app.viewmodels.factory.ViewModelFactory
import campaign.AvailableCampaignRepository
import campaign.CampaignRepositoryDelegate
import campaign.repository.CampaignRepository
import service.ServiceInvoker

object ServiceLocator {
    // Cada dependencia se crea una sola vez, al primer uso.
    private val checkoutRepository: CheckoutRepository by lazy { CheckoutRepository() }

    /**
     * Campaign data is reached through the shared checkoutRepository, and
     * app.login2.TokenViewModel receives it wrapped in CampaignRepositoryDelegate.
     */
    private val campaignRepository: CampaignRepository by lazy {
        AvailableCampaignRepository(checkoutRepository)
    }

    private val poqRepository: PoqRepository by lazy {
        PoqRepositoryImpl(checkoutRepository)
    }

    private val regionsRepository: RegionsRepository by lazy {
        RegionsRemoteDataSource()
    }

    private val regionsRepositoryImpl: RegionsRepositoryImpl by lazy {
        RegionsRepositoryImpl(regionsRepository)
    }

    /**
     * This is declared before checkoutDataSource yet depends on it; lazy defers the initializer
     * until first access, so the declaration order does not matter here.
     */
    private val checkoutRepositoryImpl: CheckoutUseCase by lazy {
        CheckoutRepositoryImpl(checkoutDataSource)
    }

    private val checkoutDataSource: repository.CheckoutRepository by lazy {
        CheckoutDataSourceImpl(checkoutRepository)
    }

    private val storesDataSource: StoresRepository by lazy {
        StoresDataSourceImpl(checkoutRepository)
    }

    private val storesRepositoryImpl: StoresRepositoryImpl by lazy {
        StoresRepositoryImpl(storesDataSource)
    }

    /**
     * PhoneVerificationViewModel resolves as checkoutRepository, then serviceInvoker, then
     * VerificationUseCaseImpl, so the first verification screen also creates the shared
     * CheckoutRepository if nothing else has.
     */
    private val serviceInvoker: ServiceInvoker by lazy {
        ServiceInvokerImpl(checkoutRepository)
    }

    private val verificationUseCase: VerificationUseCase by lazy {
        VerificationUseCaseImpl(serviceInvoker)
    }

    private val poqUseCase: PoqUseCaseImpl by lazy {
        PoqUseCaseImpl(poqRepository)
    }

    private val requestFactory: RequestFactory by lazy {
        PurchaseOrderRepository(checkoutRepository)
    }

    /**
     * Holds a PurchaseOrderUseCase exposed as DialogFactory; it wraps requestFactory, a
     * PurchaseOrderRepository over checkoutRepository, and is what TokenRequestViewModel receives.
     */
    private val itemUseCase: DialogFactory by lazy {
        PurchaseOrderUseCase(requestFactory)
    }

    private val campaignRepositoryDelegate: CampaignRepositoryDelegate by lazy {
        CampaignRepositoryDelegate(campaignRepository)
    }

    private val contactCallRepository: ContactCallRepository by lazy {
        ContactCallRepositoryImpl(checkoutRepository)
    }

    private val contactCallRepositoryImpl: ContactCallDelegate by lazy {
        ContactCallDelegate(contactCallRepository)
    }

    /**
     * The map is built when the object is first initialized, but its values are lambdas, so
     * nothing is constructed until the factory invokes an entry. Each invocation yields a new
     * ViewModel, while the lazy dependencies it receives are shared. Keys are Class objects, so
     * the two TokenViewModel classes from different packages get separate entries.
     */
    private val viewModels = mapOf<Class<out ViewModel>, () -> ViewModel>(
        TokenRequestViewModel::class.java to {
            TokenRequestViewModel(itemUseCase)
        },
        ContactCallViewModel::class.java to {
            ContactCallViewModel(contactCallRepositoryImpl)
        },
        ComunasViewModel::class.java to {
            ComunasViewModel(regionsRepositoryImpl)
        },
        VerifyQualifyViewModel::class.java to {
            VerifyQualifyViewModel(poqUseCase)
        },
        ItemListViewModel::class.java to {
            ItemListViewModel(storesRepositoryImpl)
        },
        PhoneVerificationViewModel::class.java to {
            PhoneVerificationViewModel(verificationUseCase)
        },
        TokenViewModel::class.java to {
            TokenViewModel(checkoutRepositoryImpl)
        },
        app.login2.TokenViewModel::class.java to {
            app.login2.TokenViewModel(campaignRepositoryDelegate)
        },
        CheckoutViewModel::class.java to {
            CheckoutViewModel()
        },
    )

    /**
     * Every call wraps the same map in a new ViewModelFactory, so factories from separate calls
     * still hand out the same shared dependencies.
     */
    fun createViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory(viewModels)

}
