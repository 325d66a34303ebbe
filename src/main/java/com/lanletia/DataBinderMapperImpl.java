/*
 * Maps layout resource ids to generated data-binding classes for ten layouts, and maps tags back
 * to layout ids. A static SparseIntArray turns each app layout id into a small local constant.
 * getDataBinder switches on that constant, checks that the root view's tag is the expected
 * "layout/<name>_0" string, and builds the matching binding. getLayoutId goes the other way, from
 * tag to layout id, through a holder map that is loaded on first use; convertBrIdToString names
 * bindable property ids; collectDependencies returns the mappers of two libraries. Layout ids not
 * in the table yield null.
 */
package com.lanletia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletia.databinding.ActivityChatBindingImpl;
import com.lanletia.databinding.ActivityHelperBindingImpl;
import com.lanletia.databinding.ChatInboxFragmentBindingImpl;
import com.lanletia.databinding.ChatMessagingFragmentBindingImpl;
import com.lanletia.databinding.DialogOndemandOptionsBindingImpl;
import com.lanletia.databinding.FragmentOndemandProfileBindingImpl;
import com.lanletia.databinding.FragmentOndemandWelcomeBindingImpl;
import com.lanletia.databinding.ItemChatReceiverBindingImpl;
import com.lanletia.databinding.ItemChatSenderBindingImpl;
import com.lanletia.databinding.ItemInboxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * means "not one of these layouts"; the localizedLayoutId > 0 tests rely on this.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 1;

  private static final int LAYOUT_ACTIVITYHELPER = 2;

  private static final int LAYOUT_CHATINBOXFRAGMENT = 3;

  private static final int LAYOUT_CHATMESSAGINGFRAGMENT = 4;

  private static final int LAYOUT_DIALOGONDEMANDOPTIONS = 5;

  private static final int LAYOUT_FRAGMENTONDEMANDPROFILE = 6;

  private static final int LAYOUT_FRAGMENTONDEMANDWELCOME = 7;

  private static final int LAYOUT_ITEMCHATRECEIVER = 8;

  private static final int LAYOUT_ITEMCHATSENDER = 9;

  private static final int LAYOUT_ITEMINBOX = 10;

  /**
   * Keyed by app layout resource id, with the local constants as values; the capacity of 10
   * matches the ten puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanletia.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanletia.R.layout.activity_helper, LAYOUT_ACTIVITYHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanletia.R.layout.chat_inbox_fragment, LAYOUT_CHATINBOXFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanletia.R.layout.chat_messaging_fragment, LAYOUT_CHATMESSAGINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanletia.R.layout.dialog_ondemand_options, LAYOUT_DIALOGONDEMANDOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanletia.R.layout.fragment_ondemand_profile, LAYOUT_FRAGMENTONDEMANDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanletia.R.layout.fragment_ondemand_welcome, LAYOUT_FRAGMENTONDEMANDWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanletia.R.layout.item_chat_receiver, LAYOUT_ITEMCHATRECEIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanletia.R.layout.item_chat_sender, LAYOUT_ITEMCHATSENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanletia.R.layout.item_inbox, LAYOUT_ITEMINBOX);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_inbox gives 10 and reaches the LAYOUT_ITEMINBOX case, while an id
    // not put above gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a null tag is an error, so this throws a RuntimeException instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHAT: {
          // Each case accepts only the exact "_0" tag string for its own layout. Any other tag,
          // such as another layout's tag, throws IllegalArgumentException, and the message
          // includes the received tag.
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPER: {
          if ("layout/activity_helper_0".equals(tag)) {
            return new ActivityHelperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_helper is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINBOXFRAGMENT: {
          if ("layout/chat_inbox_fragment_0".equals(tag)) {
            return new ChatInboxFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_inbox_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATMESSAGINGFRAGMENT: {
          if ("layout/chat_messaging_fragment_0".equals(tag)) {
            return new ChatMessagingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_messaging_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGONDEMANDOPTIONS: {
          if ("layout/dialog_ondemand_options_0".equals(tag)) {
            return new DialogOndemandOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ondemand_options is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDPROFILE: {
          if ("layout/fragment_ondemand_profile_0".equals(tag)) {
            return new FragmentOndemandProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONDEMANDWELCOME: {
          if ("layout/fragment_ondemand_welcome_0".equals(tag)) {
            return new FragmentOndemandWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ondemand_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATRECEIVER: {
          if ("layout/item_chat_receiver_0".equals(tag)) {
            return new ItemChatReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_receiver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATSENDER: {
          if ("layout/item_chat_sender_0".equals(tag)) {
            return new ItemChatSenderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_sender is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOX: {
          if ("layout/item_inbox_0".equals(tag)) {
            return new ItemInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every known
    // constant has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No path here builds a binding from several views, so
      // a known layout with a non-null tag still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Unboxes the stored id. For example, "layout/item_inbox_0" gives R.layout.item_inbox.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Creates new instances of the two dependency mappers on every call; the capacity matches the
    // two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.gcacace.signaturepad.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for bindable ids. The JVM initializes it, and so fills the array, on the first
   * convertBrIdToString call. Id 0 is "_all" and the others are the property names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "date_time");
      sKeys.put(2, "inbox");
      sKeys.put(3, "message");
      sKeys.put(4, "receiver_name");
    }
  }

  /**
   * Holder for the reverse of INTERNAL_LAYOUT_ID_LOOKUP: tag string to layout resource id. It is
   * initialized on the first getLayoutId call with a non-null tag, and its tags are the same
   * strings that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_chat_0", com.lanletia.R.layout.activity_chat);
      sKeys.put("layout/activity_helper_0", com.lanletia.R.layout.activity_helper);
      sKeys.put("layout/chat_inbox_fragment_0", com.lanletia.R.layout.chat_inbox_fragment);
      sKeys.put("layout/chat_messaging_fragment_0", com.lanletia.R.layout.chat_messaging_fragment);
      sKeys.put("layout/dialog_ondemand_options_0", com.lanletia.R.layout.dialog_ondemand_options);
      sKeys.put("layout/fragment_ondemand_profile_0", com.lanletia.R.layout.fragment_ondemand_profile);
      sKeys.put("layout/fragment_ondemand_welcome_0", com.lanletia.R.layout.fragment_ondemand_welcome);
      sKeys.put("layout/item_chat_receiver_0", com.lanletia.R.layout.item_chat_receiver);
      sKeys.put("layout/item_chat_sender_0", com.lanletia.R.layout.item_chat_sender);
      sKeys.put("layout/item_inbox_0", com.lanletia.R.layout.item_inbox);
    }
  }
}
