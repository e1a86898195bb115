package com.miririx.contributor.activities;

import com.miririx.common.models.UriLocalSaveResult;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 16}, d1 = {"\0\u0010\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\n \u0002*\u0004\u0018\u00010\u00010\u00012\u0006\u0010\u0003\u001a\u00020\u0004H\n\u00a2\u0006\u0002\b\u0005"}, d2 = {"<anonymous>", "", "kotlin.jvm.PlatformType", "it", "Lcom/miririx/common/models/UriLocalSaveResult;", "invoke"})
final class ShareStartActivity$FileNameMapper extends Lambda implements Function1 {
   public static final ShareStartActivity$FileNameMapper INSTANCE = new ShareStartActivity$FileNameMapper();

   @NotNull
   public final String invoke(@NotNull UriLocalSaveResult it) {
      Intrinsics.checkParameterIsNotNull(it, "it");
      String fileName = it.fileName;
      Intrinsics.checkExpressionValueIsNotNull(fileName, "it.fileName");
      return fileName;
   }

   ShareStartActivity$FileNameMapper() {
      super(1);
   }

   @Override
   public Object invoke(Object result) {
      return this.invoke((UriLocalSaveResult)result);
   }
}
